/*
 * Resolves service addresses once, when the class initialises, each from a system property with a
 * fallback default, then builds FLAVOUR_CONFIG, JSON whose keys also occur in
 * ConstantKeys.DEFAULT_CONFIG.
 */
package com.midafen.cme.constants;

public class FlavourConstants {
    public static String DOMAIN=System.getProperty("cme.domain", "https://api.medvista.example/");
    /**
     * The property value must end with a slash: h/ gives h/api/article/addReview, but h gives
     * hapi/article/addReview.
     */
    public static String FEED_DOMAIN=System.getProperty("cme.feedDomain", "https://apiupdates.medvista.example/") + "api/article/addReview";
    public static String GET_APP_CONFIG="android_config";
    public static String GET_FLAVOUR_CONFIG="android_prod_config";
    public static final String NETWORKDOMAIN=System.getProperty("cme.postDomain", "https://poma-api.medvista.example/");
    public static final String PAITENTUSERSERVICE=System.getProperty("cme.userDomain", "https://puma-api.medvista.example/");
    /**
     * Built once from DOMAIN during class initialisation; assigning DOMAIN later leaves this
     * unchanged.
     */
    public static String FLAVOUR_CONFIG = "{\n" +
            "  \"updateDeviceInfoApi\": \"" + DOMAIN + "api/login/updateDeviceVersion\",\n" +
            "  \"android_min_app_version\": 1,\n" +
            "  \"appMinUpdateDialogAppVersion\": 1,\n" +
            "  \"appCurrentPlayStoreVersion\": 34,\n" +
            "  \"ratingLaunchCount\": 1,\n" +
            "  \"ratingReviewAfterDays\": 0\n" +
            "}";

    /**
     * An instance field with package access, unlike the static fields, so it is read through a
     * FlavourConstants object.
     */
    ConstantKeys.Flavours  CURRENT_FLAVOURS = ConstantKeys.Flavours.DEVELOP;
}
