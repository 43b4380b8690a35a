package framed.iydi.calculate.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import framed.iydi.calculate.R;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.entity.ApiConfig;
import framed.iydi.calculate.entity.ChannelIdConfig;
import framed.iydi.calculate.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.DefaultObserver;
import l.f.i.p;
import l.f.i.r;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String company = "setCompany('" + getString(R.string.companyname) + "')";
                webView.evaluateJavascript(company, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                String appname = "textModify('" + getString(R.string.app_name) + "')";
                webView.evaluateJavascript(appname, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        p param = p.n("api/getPolicyInfo");
        param.d("umengid", "framed.iydi.calculate");
        r request = (r) param;
        request.d("channelId", ChannelIdConfig.getValue());
        f_2 observable = (f_2) request.b(PolicyInfoModel.class)
                .g(h_2.c(this));
        observable.a(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200)
                    webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                else
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                PrivacyActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                PrivacyActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        p param = p.n("api/getPolicyInfo");
        param.d("umengid", "framed.iydi.calculate.UserRule");
        r request = (r) param;
        request.d("channelId", ChannelIdConfig.getValue());
        f_2 observable = (f_2) request.b(PolicyInfoModel.class)
                .g(h_2.c(this));
        observable.a(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200)
                    webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                else
                    webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                PrivacyActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                PrivacyActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
