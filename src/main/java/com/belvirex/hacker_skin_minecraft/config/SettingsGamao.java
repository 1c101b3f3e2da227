/*
 * Mutable static strings that the ad code reads at call time, so a run, such as AppTest before
 * each test, can reassign them. The numeric settings interval and INTERSTITIAL_3D are kept as
 * strings, so any code reading them must parse them or compare them as text.
 */
package com.belvirex.hacker_skin_minecraft.config;

/**
 * The ad settings. Not final, so that a run can change them. The unit ids are placeholders.
 */
public class SettingsGamao {
    // FavoriteAdapter: ADMOB, FACEBOOK, STARTAPP or UNITY
    public static String SELECT_ADS_INTERSTITIAL = "ADMOB";
    // Skin3dActivity: ADMOB, APPLOVIN-D, APPLOVIN or UNITY
    public static String SELECT_ADS_INTERSTITIAL2 = "ADMOB";
    // "1" shows an interstitial when the 3D screen is left
    public static String INTERSTITIAL_3D = "1";
    // favourite taps between two ads
    public static String interval = "3";
    /**
     * The tests set INTER and APPLOVIN_INTER to empty strings to make those loads fail.
     */
    public static String INTER = "admob-interstitial";
    public static String HPK_ADMOB1 = "minecraft";
    public static String HPK_ADMOB2 = "skins";
    public static String HPK_ADMOB3 = "hacker";
    public static String HPK_ADMOB4 = "games";
    public static String HPK_ADMOB5 = "craft";
    public static String unityGameID = "unity-game";
    public static String Unity_INTER = "unity-interstitial";
    public static String APPLOVIN_INTER = "applovin-interstitial";
    public static String FAN_INTER = "facebook-interstitial";
}
