/*
 * Displays two calculated results passed in the intent and labels them by the int "type" extra: 1
 * for a house purchase, 2 for wallpaper, 3 for flooring. initViews sets the title, fills the
 * texts, then hands two containers to showBanner from AdBaseActivity.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;

public class ResultActivity extends AdBaseActivity {

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        showResultData();

        ViewGroup bannerContainer = findViewById(R.id.bannerView);
        ViewGroup expressContainer = findViewById(R.id.bannerView2);
        showBanner(bannerContainer, expressContainer);
    }

    private void showResultData() {
        // A missing type reads as 1; a value outside 1 to 3 keeps whatever label text the layout
        // defines.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                tv1.setText("可购买房屋总价：");
                tv2.setText("可购买房屋单价：");
                break;
            case 2:
                tv1.setText("需要壁纸数量：");
                tv2.setText("需要壁纸费用：");
                break;
            case 3:
                tv1.setText("需要地板数量：");
                tv2.setText("需要地板费用：");
                break;
        }

        // The "list" extra must hold at least two already formatted strings: index 0 goes to the
        // total view and index 1 to the unit view.
        String[] list = getIntent().getStringArrayExtra("list");
        tv_total_price.setText(list[0]);
        tv_unit_price.setText(list[1]);
    }

    private void onBackClick(View view) {
        finish();
    }

}
