/*
 * Computes how many wallpaper rolls a room needs and what they cost, then shows the answer on the
 * result screen. initViews sets the title and back button and fills both banner containers. The
 * calculate click, wired by the binding class, checks the five fields in order and warns about the
 * first bad one. It then does the arithmetic through MoneyUtil on the entered strings and starts
 * ResultActivity with type 2 and a count-then-price list.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.util.MoneyUtil;

public class BizhiActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸计算");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        showBanner(bannerView, bannerView2);

    }

    private void warnRoomLength() {
        showFailTip(topbar, "请输入房间长度");
    }

    private void warnRoomWidth() {
        showFailTip(topbar, "请输入房间宽度");
    }

    private void warnRoomHeight() {
        showFailTip(topbar, "请输入房间高度");
    }

    private void warnWallpaperSpec() {
        showFailTip(topbar, "请输入壁纸规格");
    }

    private void warnWallpaperPrice() {
        showFailTip(topbar, "请输入壁纸单价");
    }

    /**
     * The checks stop at the first failure. Length, width, height and spec must each parse as an
     * int other than zero, while the price only needs to be non-empty. Each warning is posted to
     * the top bar rather than shown directly.
     */
    @OnClick(R.id.calculate)
    public void onClick() {
        if (TextUtils.isEmpty(etLong.getText().toString()) || Integer.parseInt(etLong.getText().toString()) == 0) {
            topbar.post(() -> warnRoomLength());
        } else if (TextUtils.isEmpty(etWidth.getText().toString()) || Integer.parseInt(etWidth.getText().toString()) == 0) {
            topbar.post(() -> warnRoomWidth());
        } else if (TextUtils.isEmpty(etHeight.getText().toString()) || Integer.parseInt(etHeight.getText().toString()) == 0) {
            topbar.post(() -> warnRoomHeight());
        } else if (TextUtils.isEmpty(etGuige.getText().toString()) || Integer.parseInt(etGuige.getText().toString()) == 0) {
            topbar.post(() -> warnWallpaperSpec());
        } else if (TextUtils.isEmpty(etPrice.getText().toString())) {
            topbar.post(() -> warnWallpaperPrice());
        } else {
            // Wall area is 2 * (height * width + height * length); the roll count is rounded up
            String widthWall = MoneyUtil.multiplyMoney(etHeight.getText().toString(), etWidth.getText().toString());
            String lengthWall = MoneyUtil.multiplyMoney(etHeight.getText().toString(), etLong.getText().toString());
            String wallArea = MoneyUtil.addMoney(MoneyUtil.multiplyMoney(widthWall, "2"), MoneyUtil.multiplyMoney(lengthWall, "2"));
            String count;
            String price;
            // A result below 1 takes the one-roll branch: the count is "1卷" and the price is the
            // entered unit price text unchanged.
            if (MoneyUtil.compareMoney(wallArea, etGuige.getText().toString()) < 1) {
                price = etPrice.getText().toString() + "元";
                count = "1卷";
            } else {
                // Any leftover fraction adds a roll. For example, length 4, width 3 and height 3
                // give an area of 2*9 + 2*12 = 42; with a spec of 5 the quotient 8.4 becomes 9
                // rolls.
                String rolls = MoneyUtil.divideMoney(wallArea, etGuige.getText().toString());
                boolean hasFraction = MoneyUtil.hasNonZeroFraction(rolls);
                String rollCount = MoneyUtil.integerPart(rolls);
                if (hasFraction) {
                    rollCount = MoneyUtil.addMoney(rollCount, "1");
                }
                count = rollCount + "卷";
                // The price is the unit price times the rounded-up roll count at scale 0, e.g. 20
                // times 9 gives "180元".
                price = MoneyUtil.multiplyMoneyScaled(etPrice.getText().toString(), rollCount, 0) + "元";
            }
            // ResultActivity receives the count at index 0 and the price at index 1.
            String[] result = new String[]{count, price};
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("list", result);
            startActivity(intent);
        }
    }
}
