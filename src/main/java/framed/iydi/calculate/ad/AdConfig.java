/*
 * Holds process-wide ad switches in static fields and reads two build strings from resources
 * through App's context. adClosed stops both banners and interstitials in AdBaseActivity, while
 * adMode 0 stops interstitials only.
 */
package framed.iydi.calculate.ad;

import framed.iydi.calculate.App;
import framed.iydi.calculate.R;

/**
 * The ad switches that LauncherActivity sets from the config server, and the build's ad settings
 * (string resources config_key and splash_code_id).
 */
public class AdConfig {
    public static boolean adClosed;
    public static int adMode;
    public static String umengAppKey = "";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /**
     * Needs App.onCreate to have run first, since the context comes from App.getContext().
     */
    public static String getConfigKey() {
        return App.getContext().getString(R.string.config_key);
    }

    public static String getSplashCodeId() {
        return App.getContext().getString(R.string.splash_code_id);
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
