/*
 * Collects a unit price and an area for a new home, derives purchase taxes and fees from them, and
 * opens ShuifeiResultActivity with six values. The calculate button reaches onClick through the
 * generated binding. An empty field stops the flow with a tip shown on the top bar.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.util.MoneyUtil;

public class ShuifeiActivity extends AdBaseActivity {

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuifei;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("新房税费");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        ViewGroup bannerContainer = findViewById(R.id.bannerView);
        ViewGroup expressContainer = findViewById(R.id.bannerView2);
        showBanner(bannerContainer, expressContainer);
    }

    private void onBackClick(View view) {
        finish();
    }


    @OnClick(R.id.calculate)
    public void onClick() {
        // Only emptiness is checked, and the price before the area, so with both empty only the
        // price tip appears; the tip is posted to the top bar's message queue rather than shown
        // inline.
        if (TextUtils.isEmpty(et_price.getText().toString())) {
           topbar.post(() -> showPriceError());
            return;
        }
        if (TextUtils.isEmpty(et_area.getText().toString())) {
            topbar.post(() -> showAreaError());
            return;
        }
        String totalPrice = MoneyUtil.multiplyMoney(et_price.getText().toString(), et_area.getText().toString());
        // Each fee is MoneyUtil.multiplyMoney of the total with a fixed rate string: 5.0E-4, which
        // is 0.0005, for stamp tax, 0.003 for the transaction and service fees, 0.015 for deed
        // tax; the registration fee is a flat 500.
        String stampTax = MoneyUtil.multiplyMoney(totalPrice, "5.0E-4");
        String housePrice = totalPrice;
        String registrationFee = "500";
        String transactionFee = MoneyUtil.multiplyMoney(totalPrice, "0.003");
        String deedTax = MoneyUtil.multiplyMoney(totalPrice, "0.015");
        String serviceFee = MoneyUtil.multiplyMoney(totalPrice, "0.003");

        // This order is the contract with ShuifeiResultActivity, which shows index 0 to 5 in tv1
        // to tv6.
        String[] list = {stampTax, housePrice, registrationFee, transactionFee, deedTax, serviceFee};

        Intent intent = new Intent(activity, ShuifeiResultActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("list", list);
        startActivity(intent);

    }

    private void showPriceError() {
        showFailTip(topbar, "请输入房屋单价");
    }

    private void showAreaError() {
        showFailTip(topbar, "请输入房屋面积");
    }
}
