/*
 * Decides whether the launcher shows a splash ad before opening MainActivity. initViews posts a
 * form request for remote configuration, using either the key from AdConfig or a fixed app key,
 * and the response sets static flags in AdConfig and AdBaseActivity. proceedToSplash then
 * schedules initAd 500 ms later. initAd either starts analytics and the ad SDK and loads a splash
 * ad into mSplashContainer, or goes straight to MainActivity. Failed requests are retried through
 * the shared retryCount. Most outcomes end in startMainActivity, which also finishes the launcher.
 */
package framed.iydi.calculate.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.ad.AdConfig;
import framed.iydi.calculate.ad.AdManager;
import framed.iydi.calculate.ad.ScreenUtils;
import framed.iydi.calculate.base.BaseActivity;
import framed.iydi.calculate.entity.AdConfigModel;
import framed.iydi.calculate.entity.ApiConfig;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding from the layout; startMainActivity still checks it
     * for null before clearing it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both fetch methods and never reset. Starting at 1, the first error raises it to 2
     * and the second to 3, each time with a new request; the third error sees 3 > 2 and proceeds
     * without config, so at most three requests are sent.
     */
    private int retryCount = 1;


    /**
     * Clears the container so the splash view is detached before the launcher finishes; finish is
     * overridden below to suppress the exit animation.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Asks for the configuration stored under AdConfig.getConfigKey() and turns the response into
     * the global ad flags.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel response) {
                // In this branch adClosed is only ever set to true, never back to false; the two
                // else branches instead assign it straight from getCloseAd() == 1.
                if (response.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> objMap = response.getObj();
                    if (objMap != null) {
                        String status = objMap.get("status");
                        // The map entry keyed by this build's channel string must equal "1.3",
                        // ignoring case, and status must be "0" for ads to close here.
                        if ("0".equals(status) && "1.3".equalsIgnoreCase(objMap.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        }
                        if (response.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // Later steps override earlier ones. For example, vacation 2 with status
                        // "0" and adMode "1" first gives 2, then 0, and ends at 1.
                        AdConfig.adMode = response.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }
                        String mode = objMap.get("adMode");
                        if ("1".equals(mode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(mode)) {
                            AdConfig.adMode = 2;
                        }
                        String adDelay = objMap.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is in minutes: "5" becomes 5 * 60 * 1000 = 300000 ms. A
                                // value that doesn't parse leaves the previous delay in place.
                                AdBaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adClosed = response.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = response.getCloseAd() == 1;
                }
                // Runs on every successful response, whatever the code or map contents, so the
                // launcher always moves on.
                proceedToSplash();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Once retries are used up, the launcher proceeds with whatever AdConfig already
                // holds.
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Starts analytics with the app key and the build's channel, with automatic page collection;
     * it is reached only when ads are not closed.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAd() {
        // Nothing more starts once the launcher is finishing, e.g. after back during the delay.
        if (isFinishing()) {
            return;
        }
        // When ads are closed, neither analytics nor the ad SDK is started.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK is already initialised in this process, the ad loads directly. Otherwise
            // AdManager initialises it first, and a failure closes ads and opens MainActivity.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adClosed = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * The slot gets the screen size twice: in dp for the express view and in pixels for the image.
     * The third argument to loadSplashAd is 3500.
     */
    private void loadSplashAd() {

        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        float expressHeight = ScreenUtils.pxToDp(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        TTAdNative adNative = AdManager.get().createAdNative(this);
        //加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {
                // 请务必确保在成功加载到开屏广告后进行广告展示,见onSplashRenderSuccess回调
            }

            // A load failure skips the ad and goes straight to MainActivity.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {

                startMainActivity();
            }

            // After rendering, navigation waits for onSplashAdClose. A null ad returns without
            // navigating, so the launcher stays on screen.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //获取SplashView，并添加到自定义的布局中。
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int code) {
                        // Closing the ad, whatever the close code, is what leads to MainActivity.
                        startMainActivity();
                    }
                });
            }

            // A render failure is handled like a load failure.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

                startMainActivity();
            }
        }, 3500);
    }

    /**
     * Used when there is no usable config key. It sends the app's package string as the key and
     * also stores the app name and per-store values in AdConfig. It applies the same closeAd, mode
     * and delay rules as fetchAdConfig, minus the channel "1.3" check.
     */
    private void fetchAdConfigWithApp() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "framed.iydi.calculate");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel response) {
                if (response.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> objMap = response.getObj();
                    if (objMap != null) {
                        AdConfig.setAppName(objMap.get("appName"));
                        AdConfig.setHuawei(objMap.get("huawei"));
                        AdConfig.setVivo(objMap.get("vivo"));
                        AdConfig.setXiaomi(objMap.get("xiaomi"));
                        AdConfig.setOppo(objMap.get("oppo"));
                        AdConfig.setThree(objMap.get("three"));
                        if (response.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        AdConfig.adMode = response.getVacation();
                        if ("0".equals(objMap.get("status"))) {
                            AdConfig.adMode = 0;
                        }
                        String mode = objMap.get("adMode");
                        if ("1".equals(mode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(mode)) {
                            AdConfig.adMode = 2;
                        }
                        String adDelay = objMap.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdBaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adClosed = response.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = response.getCloseAd() == 1;
                }
                proceedToSplash();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    // Retries this same method, sharing retryCount with fetchAdConfig.
                    fetchAdConfigWithApp();
                }
            }
        });
    }

    /**
     * Without a splash code id, ads are forced closed, so initAd goes straight to MainActivity.
     */
    private void proceedToSplash() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // A no-argument Handler posts to the calling thread's looper; initAd runs 500 ms later and
        // returns early if the launcher is already finishing.
        new Handler().postDelayed(this::initAd, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // If the intent only brings an existing task to the front, the launcher closes at once and
        // no config request is sent.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets the shared ad timing state so the other ad screens treat this as a fresh cold
        // start.
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.lastAdLoadTime = 0;
        AdBaseActivity.isColdStart = true;

        // A config key of "1" or an empty splash code id selects the fixed-key request; otherwise
        // the configured key is used.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfigWithApp();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * Passing 0, 0 removes the exit transition, so going to MainActivity shows no launcher
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * requestWindowFeature only takes effect before a content view is set, so the no-title and
     * fullscreen window settings are applied ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
