package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the DataStore delegates and the string keys stored in them. One delegate is kept per store
 * name.
 */
public abstract class DataStores {
    // property metadata handed to the store delegates, indexed by the accessors below
    public static final Property1[] $$delegatedProperties = {new DelegatedPropertyRef(DataStores.class, "dataStoreOfRemoteConfig",
            "getDataStoreOfRemoteConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfHomeCatalog",
            "getDataStoreOfHomeCatalog(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfLocalConfig",
            "getDataStoreOfLocalConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfAppFlyer",
            "getDataStoreOfAppFlyer(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfChargingConfig",
            "getDataStoreOfChargingConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfScoreConfig",
            "getDataStoreOfScoreConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfRemoteSubConfig",
            "getDataStoreOfRemoteSubConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfRemoteAdConfig",
            "getDataStoreOfRemoteAdConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new DelegatedPropertyRef(DataStores.class, "dataStoreOfLocalAdConfig",
            "getDataStoreOfLocalAdConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    /**
     * Each accessor passes the $$delegatedProperties entry at a fixed index: 0 remote, 1 home
     * catalog, 2 local, 3 app flyer, 4 charging, 5 score, 6 remote sub, 7 remote ad, 8 local ad.
     * Reordering that array changes the metadata every accessor hands over.
     */
    public static final DataStoreDelegate REMOTE_CFG_STORE = DataStoreFactory.createDataStore$default("remote_cfg", null, null, 14);
    /**
     * Key strings are what values are looked up by. Changing one, including its case or
     * underscores, makes earlier saved values unreachable. The mixed snake_case and camelCase
     * spellings must stay exactly as they are.
     */
    public static final TextValue RESOURCES_KEY = new TextValue("resources");
    public static final TextValue DIY_BACKGROUND_RESOURCES_KEY = new TextValue("diy_background_resources");
    public static final TextValue ARTICLES_KEY = new TextValue("articles");
    public static final TextValue WALLPAPERS_KEY = new TextValue("wallpapers");
    public static final TextValue KEYWORD_JUMP_CONFIGURE_KEY = new TextValue("keyword_jump_configure");
    public static final DataStoreDelegate HOME_CATALOG_STORE = DataStoreFactory.createDataStore$default("home_catalog", null, null, 14);
    public static final DataStoreDelegate LOCAL_CFG_STORE = DataStoreFactory.createDataStore$default("local_cfg", null, null, 14);
    public static final TextValue SEARCH_HISTORY_KEY = new TextValue("search_history");
    public static final TextValue IS_SHOW_FIRST_ALERT_KEY = new TextValue("isShowFirstAlert");
    public static final TextValue IS_SHOW_FIRST_WALLPAPER_GUIDE_KEY = new TextValue("isShowFirstWallpaperGuide");
    public static final TextValue WALLPAPERS_FILE_PATH_KEY = new TextValue("wallpapersFilePath");
    public static final TextValue ACTIVE_WALLPAPER_FILE_PATH_KEY = new TextValue("activeWallpaperFilePath");
    public static final TextValue PENDING_WALLPAPER_FILE_PATH_KEY = new TextValue("pendingWallpaperFilePath");
    public static final TextValue PENDING_WALLPAPER_REQUEST_ID_KEY = new TextValue("pendingWallpaperRequestId");
    public static final TextValue PENDING_WALLPAPER_CREATED_AT_KEY = new TextValue("pendingWallpaperCreatedAt");
    public static final TextValue IS_FIRST_START_KEY = new TextValue("isFirstStart");
    public static final TextValue SUBSCRIBE_COUNT_DOWN_TIME_KEY = new TextValue("subscribeCountDownTime");
    public static final TextValue HAS_SHOW_SUBSCRIBE_AB_KEY = new TextValue("hasShowSubscribeAb");
    public static final TextValue SUBSCRIBE_AB_TYPE_KEY = new TextValue("subscribeAbType");
    public static final TextValue SUBSCRIBE_STYLE_CONFIG_KEY = new TextValue("subscribeStyleConfig");
    public static final TextValue CUTOUT_NUM_KEY = new TextValue("cutoutNum");
    public static final TextValue USER_KEY = new TextValue("user");
    public static final TextValue CHUM_HOME_FIRST_KEY = new TextValue("chum_home_first");
    public static final TextValue CHUM_EDIT_FIRST_KEY = new TextValue("chum_edit_first");
    public static final TextValue CAMERA_SELECTOR_KEY = new TextValue("camera_selector");
    public static final TextValue CONTROL_CENTER_TUTORIAL_SHOWN_KEY = new TextValue("control_center_tutorial_shown");
    public static final TextValue CONTROL_CENTER_EDIT_TUTORIAL_SHOWN_KEY = new TextValue("control_center_edit_tutorial_shown");
    public static final TextValue CONTROL_CENTER_ACCESSIBILITY_DISCLOSURE_ACCEPTED_KEY = new TextValue("control_center_accessibility_disclosure_accepted");
    public static final TextValue KEYWORD_JUMP_EVALUATED_KEY = new TextValue("keyword_jump_evaluated");
    public static final TextValue SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY = new TextValue("skip_startup_subscriptions_for_onelink");
    public static final TextValue HAS_SHOWN_REDEEM_DIALOG_KEY = new TextValue("has_shown_redeem_dialog");
    public static final DataStoreDelegate APP_FLYER_STORE = DataStoreFactory.createDataStore$default("app_flyer", null, null, 14);
    public static final TextValue CONVERSION_KEY = new TextValue("conversion");
    public static final TextValue AF_USER_INFO_KEY = new TextValue("afUserInfo");
    public static final DataStoreDelegate CHARGING_CFG_STORE = DataStoreFactory.createDataStore$default("charging_cfg", null, null, 14);
    public static final TextValue CHARGING_SETTING_KEY = new TextValue("charging_setting");
    /**
     * No accessor for this store is defined in this class. Its metadata sits at index 5.
     */
    public static final DataStoreDelegate SCORE_CFG_STORE = DataStoreFactory.createDataStore$default("score_cfg", null, null, 14);
    public static final TextValue SCORE_SETTING_KEY = new TextValue("score_setting");
    public static final DataStoreDelegate REMOTE_SUB_CONFIG_STORE = DataStoreFactory.createDataStore$default("remote_sub_config", null, null, 14);
    public static final TextValue SUB_CONFIGURE_KEY = new TextValue("sub_configure");
    public static final TextValue HOLIDAY_CONFIGURE_KEY = new TextValue("holiday_configure");
    public static final DataStoreDelegate REMOTE_AD_CONFIG_STORE = DataStoreFactory.createDataStore$default("remote_ad_config", null, null, 14);
    public static final TextValue AD_FIRST_DAY_CONFIGURE_KEY = new TextValue("adFirstDayConfigure");
    public static final TextValue AD_LOYAL_CONFIGURE_KEY = new TextValue("adLoyalConfigure");
    public static final DataStoreDelegate LOCAL_AD_CONFIG_STORE = DataStoreFactory.createDataStore$default("local_ad_config", null, null, 14);
    public static final TextValue FIRST_DAY_DATE_KEY = new TextValue("firstDayDate");
    public static final TextValue AD_FIRST_DAY_STYLE_CONFIG_KEY = new TextValue("adFirstDayStyleConfig");
    public static final TextValue AD_LOYAL_STYLE_CONFIG_KEY = new TextValue("adLoyalStyleConfig");
    public static final TextValue FIRST_DAY_FUNCTION_CLICK_NUM_KEY = new TextValue("firstDayFunctionClickNum");
    public static final TextValue AD_SAVE_DATE_KEY = new TextValue("adSaveDate");
    public static final TextValue AD_APP_OPEN_NUM_KEY = new TextValue("adAppOpenNum");
    public static final TextValue AD_INTERSTITIAL_NUM_KEY = new TextValue("adInterstitialNum");
    public static final TextValue AD_FIRST_DAY_REWARD_NUM_KEY = new TextValue("adFirstDayRewardNum");
    public static final TextValue AD_LOYAL_REWARD_NUM_KEY = new TextValue("adLoyalRewardNum");
    public static final TextValue AD_APP_OPEN_LAST_SHOW_TIME_KEY = new TextValue("adAppOpenLastShowTime");
    public static final TextValue AD_INTERSTITIAL_LAST_SHOW_TIME_KEY = new TextValue("adInterstitialLastShowTime");

    /**
     * Each accessor uses the Application or Context as the delegate's receiver, so the same
     * delegate serves every caller.
     */
    public static final PreferenceStore appFlyerStore(Application application) {
        Property1 property1 = $$delegatedProperties[3];
        return (PreferenceStore) APP_FLYER_STORE.getValue(property1, application);
    }

    public static final PreferenceStore chargingConfigStore(Application application) {
        Property1 property1 = $$delegatedProperties[4];
        return (PreferenceStore) CHARGING_CFG_STORE.getValue(property1, application);
    }

    public static final PreferenceStore homeCatalogStore(Application application) {
        Property1 property1 = $$delegatedProperties[1];
        return (PreferenceStore) HOME_CATALOG_STORE.getValue(property1, application);
    }

    public static final PreferenceStore localAdConfigStore(Application application) {
        Property1 property1 = $$delegatedProperties[8];
        return (PreferenceStore) LOCAL_AD_CONFIG_STORE.getValue(property1, application);
    }

    /**
     * Only this accessor and remoteSubConfigStore take a plain Context. Both null-check it with
     * getClass() before use; the Application accessors do not check.
     */
    public static final PreferenceStore localConfigStore(Context context) {
        context.getClass();
        Property1 property1 = $$delegatedProperties[2];
        return (PreferenceStore) LOCAL_CFG_STORE.getValue(property1, context);
    }

    public static final PreferenceStore remoteAdConfigStore(Application application) {
        Property1 property1 = $$delegatedProperties[7];
        return (PreferenceStore) REMOTE_AD_CONFIG_STORE.getValue(property1, application);
    }

    public static final PreferenceStore remoteConfigStore(Application application) {
        Property1 property1 = $$delegatedProperties[0];
        return (PreferenceStore) REMOTE_CFG_STORE.getValue(property1, application);
    }

    public static final PreferenceStore remoteSubConfigStore(Context context) {
        context.getClass();
        Property1 property1 = $$delegatedProperties[6];
        return (PreferenceStore) REMOTE_SUB_CONFIG_STORE.getValue(property1, context);
    }
}
