/*
 * Keeps the fixed ad slot ids as constants and the remote config's results as mutable statics. The
 * splash writes these statics and the ad screens read them.
 */
package top.wid.gets.ad;

/**
 * Ad settings: the ids of this app at the ad network, and what the remote config decided.
 */
public class AdSettings {
    public static final String APP_ID = "5000001";
    public static final String SPLASH_CODE_ID = "887000001";
    public static final String BANNER_CODE_ID = "945000001";

    /**
     * AdActivity reads this before each ad call, and true skips every ad request. The tests set it
     * directly to choose between ads on and ads off.
     */
    public static boolean closeAd;
    public static int adIndex;
    public static int adType;
    public static int meizuId;
    public static int baiduId;
    public static String appName;
    public static String huaweiId;
    public static String vivoId;
    public static String xiaomiId;
    public static String oppoId;

    /**
     * Always returns the splash slot's id.
     */
    public static String getCodeId() {
        return SPLASH_CODE_ID;
    }

    public static void setAppName(String appName) {
        AdSettings.appName = appName;
    }

    public static void setHuaweiId(String huaweiId) {
        AdSettings.huaweiId = huaweiId;
    }

    public static void setVivoId(String vivoId) {
        AdSettings.vivoId = vivoId;
    }

    public static void setXiaomiId(String xiaomiId) {
        AdSettings.xiaomiId = xiaomiId;
    }

    public static void setOppoId(String oppoId) {
        AdSettings.oppoId = oppoId;
    }
}
