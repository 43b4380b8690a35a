/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start() puts on the intent. initViews installs a page-load hook, sets the title and
 * runs one of two near-identical loaders. Each loader posts a form request, then loads the page
 * the server names or, when the reply code is not 200 or the request fails, a bundled asset page.
 * Each finished page then gets the company and app names pushed in through JavaScript.
 */
package framed.iydi.calculate.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import framed.iydi.calculate.R;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.entity.ApiConfig;
import framed.iydi.calculate.entity.ChannelIdConfig;
import framed.iydi.calculate.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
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
        // The setCompany and textModify calls made in onPageFinished need JavaScript enabled in
        // this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, the asset fallback included, so remote and local
                // pages get the same names; the loaded page must define setCompany and textModify.
                // Each name is spliced between single quotes as a JavaScript string literal.
                super.onPageFinished(view, url);
                String company = "setCompany('" + getString(R.string.companyname) + "')";
                // The returned value is ignored; the callback exists only because the API takes
                // one.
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
        // A missing extra reads as 0, so a launch without "type" shows the privacy policy.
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
        // The umengid value selects which document the server describes, and channelId carries the
        // value from ChannelIdConfig.
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        request.add("umengid", "framed.iydi.calculate");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so the WebView calls below run on the UI thread.
        ObservableLife<PolicyInfoModel> observable = request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this));
        observable.subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Only code 200 uses the server path, appended to ApiConfig.baseUrl; any other
                // code loads the bundled asset instead. The loading dialog is closed later by
                // onComplete.
                if (policyInfoModel.getCode() == 200)
                    webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                else
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                // A failed request also falls back to the bundled page, and because onComplete
                // does not follow an error, the dialog is dismissed here.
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
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        // Same flow as loadPrivacyPolicy; only this umengid value and the fallback asset differ.
        request.add("umengid", "framed.iydi.calculate.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        ObservableLife<PolicyInfoModel> observable = request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this));
        observable.subscribe(new DefaultObserver<PolicyInfoModel>() {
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
