/*
 * Floor-board calculator. onClick checks five inputs in order and stops at the first bad one,
 * posting a tip to the top bar. Room length times width is scaled by 1,000,000 and compared with
 * one board's length times width. A room no larger than one board gives one board at the entered
 * price. Otherwise the room area is divided by the board area, rounded up to whole boards and
 * multiplied by the price. The count and cost strings go to ResultActivity as extras "list" and
 * type 3.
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

public class DibanActivity extends AdBaseActivity {

    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.diban_long)
    EditText dibanLong;
    @BindView(R.id.diban_width)
    EditText dibanWidth;
    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    private void onBackClick(View view) {
        finish();
    }

    private void showLengthEmptyError() {
        // Posted through the top bar from onClick, so the tip runs from the view's queue rather
        // than inside the click call.
        showFailTip(topbar, "请输入房间长度");
    }

    private void showWidthEmptyError() {
        showFailTip(topbar, "请输入房间宽度");
    }

    private void showBoardLengthEmptyError() {
        showFailTip(topbar, "请输入地板长度");
    }

    private void showBoardWidthEmptyError() {
        showFailTip(topbar, "请输入地板宽度");

    }

    private void showBoardPriceEmptyError() {
        showFailTip(topbar, "请输入地板单价");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_diban;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("地板计算");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        showBanner(bannerView,bannerView2);
    }


    @OnClick(R.id.calculate)
    public void onClick() {
        // Each dimension field is rejected when empty or when it parses to zero. The first failing
        // field ends the handler, so only one tip shows per click.
        if (TextUtils.isEmpty(etLong.getText().toString()) || Integer.parseInt(etLong.getText().toString()) == 0) {
            topbar.post(this::showLengthEmptyError);
            return;
        }
        if (TextUtils.isEmpty(etWidth.getText().toString()) || Integer.parseInt(etWidth.getText().toString()) == 0) {
            topbar.post(this::showWidthEmptyError);
            return;
        }
        if (TextUtils.isEmpty(dibanLong.getText().toString()) || Integer.parseInt(dibanLong.getText().toString()) == 0) {
            topbar.post(this::showBoardLengthEmptyError);
            return;
        }
        if (TextUtils.isEmpty(dibanWidth.getText().toString()) || Integer.parseInt(dibanWidth.getText().toString()) == 0) {
            topbar.post(this::showBoardWidthEmptyError);
            return;
        }
        // The price is only checked for emptiness; a price of 0 passes and yields a cost of "0元".
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            topbar.post(this::showBoardPriceEmptyError);
            return;
        }

        String roomArea = MoneyUtil.multiplyMoney(etLong.getText().toString(), etWidth.getText().toString());
        // Room area is scaled by 1,000,000 before it is compared with or divided by the board
        // area, which is not scaled.
        roomArea = MoneyUtil.multiplyMoney(roomArea, "1000000");
        String boardArea = MoneyUtil.multiplyMoney(dibanLong.getText().toString(), dibanWidth.getText().toString());
        String[] list = new String[2];
        // When compareMoney on the two areas yields below 1, the room fits within one board, so
        // the result is a single board at the price as typed.
        if (MoneyUtil.compareMoney(roomArea, boardArea) < 1) {
            String money = etPrice.getText().toString() + "元";

            list[0] = "1块";
            list[1] = money;
        } else {
            // Ceiling division done by hand: room 4 by 3 gives 12, scaled to 12,000,000. A 700 by
            // 200 board gives 140,000, so the quotient is about 85.71. The nonzero fraction is
            // noted, the integer part 85 is kept, and one is added for 86 boards.
            String boardCount = MoneyUtil.divideMoney(roomArea, boardArea);
            boolean hasRemainder = MoneyUtil.hasNonZeroFraction(boardCount);
            boardCount = MoneyUtil.integerPart(boardCount);
            if (hasRemainder) {
                boardCount = MoneyUtil.addMoney(boardCount, "1");
            }
            // Total cost is price times whole board count at scale 0, so no fraction digits are
            // shown.
            String money = MoneyUtil.multiplyMoneyScaled(etPrice.getText().toString(), boardCount, 0) + "元";
            list[0] = boardCount + "块";
            list[1] = money;
        }


        // The array carries count then cost, both already formatted with units, under the key
        // "list".
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("list", list);
        startActivity(intent);
    }

}
