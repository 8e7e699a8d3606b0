/*
 * Declares the app's Preferences DataStores as class-level delegates, one per store name, together
 * with the typed keys that are read and written in them. Each accessor gets its store by calling
 * the delegate's getValue with the given context and the matching entry of $$delegatedProperties,
 * so the index used there has to line up with the store. Keys are listed after the store they are
 * used with, but nothing binds a key to a store, and the same Key can be passed to any of them.
 * Two keys with one name address the same entry, since a Preferences key is identified by its
 * name.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * The nine $$delegatedProperties entries follow the order remote config, home catalog, local
 * config, app flyer, charging, score, remote sub config, remote ad, local ad. Accessors pick their
 * entry by position, so reordering the array hands a delegate the metadata of another property.
 */
public abstract class DataStores {
    // property metadata handed to the store delegates, indexed by the accessors below
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(DataStores.class, "dataStoreOfRemoteConfig",
            "getDataStoreOfRemoteConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfHomeCatalog",
            "getDataStoreOfHomeCatalog(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfLocalConfig",
            "getDataStoreOfLocalConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfAppFlyer",
            "getDataStoreOfAppFlyer(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfChargingConfig",
            "getDataStoreOfChargingConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfScoreConfig",
            "getDataStoreOfScoreConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfRemoteSubConfig",
            "getDataStoreOfRemoteSubConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfRemoteAdConfig",
            "getDataStoreOfRemoteAdConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(DataStores.class, "dataStoreOfLocalAdConfig",
            "getDataStoreOfLocalAdConfig(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    /**
     * Store objects are built when the class is first initialized; the string keys declared next
     * follow the remote_cfg store.
     */
    public static final ReadOnlyProperty REMOTE_CFG_STORE = DataStoreFactory.createDataStore$default("remote_cfg", null, null, 14);
    /**
     * A key is typed only at compile time through its generic argument; the name string is what
     * identifies the entry.
     */
    public static final Preferences.Key<String> RESOURCES_KEY = new Preferences.Key<>("resources");
    public static final Preferences.Key<String> DIY_BACKGROUND_RESOURCES_KEY = new Preferences.Key<>("diy_background_resources");
    public static final Preferences.Key<String> ARTICLES_KEY = new Preferences.Key<>("articles");
    public static final Preferences.Key<String> WALLPAPERS_KEY = new Preferences.Key<>("wallpapers");
    public static final Preferences.Key<String> KEYWORD_JUMP_CONFIGURE_KEY = new Preferences.Key<>("keyword_jump_configure");
    /**
     * No keys are declared directly after the home catalog store.
     */
    public static final ReadOnlyProperty HOME_CATALOG_STORE = DataStoreFactory.createDataStore$default("home_catalog", null, null, 14);
    /**
     * Local config store, returned by localConfigStore; the keys that follow, through
     * HAS_SHOWN_REDEEM_DIALOG_KEY, are declared in its section.
     */
    public static final ReadOnlyProperty LOCAL_CFG_STORE = DataStoreFactory.createDataStore$default("local_cfg", null, null, 14);
    public static final Preferences.Key<String> SEARCH_HISTORY_KEY = new Preferences.Key<>("search_history");
    /**
     * Boolean flags read as null until first written, so callers decide what a missing value
     * means.
     */
    public static final Preferences.Key<Boolean> IS_SHOW_FIRST_ALERT_KEY = new Preferences.Key<>("isShowFirstAlert");
    public static final Preferences.Key<Boolean> IS_SHOW_FIRST_WALLPAPER_GUIDE_KEY = new Preferences.Key<>("isShowFirstWallpaperGuide");
    public static final Preferences.Key<String> WALLPAPERS_FILE_PATH_KEY = new Preferences.Key<>("wallpapersFilePath");
    public static final Preferences.Key<String> ACTIVE_WALLPAPER_FILE_PATH_KEY = new Preferences.Key<>("activeWallpaperFilePath");
    /**
     * Pending wallpaper path, request id and creation time are three separate entries; writing
     * them in one edit call keeps readers from seeing them half-updated.
     */
    public static final Preferences.Key<String> PENDING_WALLPAPER_FILE_PATH_KEY = new Preferences.Key<>("pendingWallpaperFilePath");
    public static final Preferences.Key<String> PENDING_WALLPAPER_REQUEST_ID_KEY = new Preferences.Key<>("pendingWallpaperRequestId");
    public static final Preferences.Key<Long> PENDING_WALLPAPER_CREATED_AT_KEY = new Preferences.Key<>("pendingWallpaperCreatedAt");
    public static final Preferences.Key<Boolean> IS_FIRST_START_KEY = new Preferences.Key<>("isFirstStart");
    public static final Preferences.Key<Long> SUBSCRIBE_COUNT_DOWN_TIME_KEY = new Preferences.Key<>("subscribeCountDownTime");
    public static final Preferences.Key<Boolean> HAS_SHOW_SUBSCRIBE_AB_KEY = new Preferences.Key<>("hasShowSubscribeAb");
    public static final Preferences.Key<String> SUBSCRIBE_AB_TYPE_KEY = new Preferences.Key<>("subscribeAbType");
    public static final Preferences.Key<String> SUBSCRIBE_STYLE_CONFIG_KEY = new Preferences.Key<>("subscribeStyleConfig");
    /**
     * Integer counter that reads as null, not 0, until a value is first stored.
     */
    public static final Preferences.Key<Integer> CUTOUT_NUM_KEY = new Preferences.Key<>("cutoutNum");
    public static final Preferences.Key<String> USER_KEY = new Preferences.Key<>("user");
    public static final Preferences.Key<Boolean> CHUM_HOME_FIRST_KEY = new Preferences.Key<>("chum_home_first");
    public static final Preferences.Key<Boolean> CHUM_EDIT_FIRST_KEY = new Preferences.Key<>("chum_edit_first");
    public static final Preferences.Key<String> CAMERA_SELECTOR_KEY = new Preferences.Key<>("camera_selector");
    public static final Preferences.Key<Boolean> CONTROL_CENTER_TUTORIAL_SHOWN_KEY = new Preferences.Key<>("control_center_tutorial_shown");
    public static final Preferences.Key<Boolean> CONTROL_CENTER_EDIT_TUTORIAL_SHOWN_KEY = new Preferences.Key<>("control_center_edit_tutorial_shown");
    public static final Preferences.Key<Boolean> CONTROL_CENTER_ACCESSIBILITY_DISCLOSURE_ACCEPTED_KEY = new Preferences.Key<>("control_center_accessibility_disclosure_accepted");
    public static final Preferences.Key<Boolean> KEYWORD_JUMP_EVALUATED_KEY = new Preferences.Key<>("keyword_jump_evaluated");
    public static final Preferences.Key<Boolean> SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY = new Preferences.Key<>("skip_startup_subscriptions_for_onelink");
    public static final Preferences.Key<Boolean> HAS_SHOWN_REDEEM_DIALOG_KEY = new Preferences.Key<>("has_shown_redeem_dialog");
    /** The home popup's names of these keys (HomeScreenViewModel): its style config, first launch, offer countdown start, and the onelink start that skips it. */
    public static final Preferences.Key<String> STYLE_CONFIG = SUBSCRIBE_STYLE_CONFIG_KEY;
    /**
     * Each alias is the very Key object it copies, not a new key with the same name, so reads and
     * writes through either name reach one entry.
     */
    public static final Preferences.Key<Boolean> FIRST_LAUNCH = IS_FIRST_START_KEY;
    public static final Preferences.Key<Long> COUNTDOWN_START = SUBSCRIBE_COUNT_DOWN_TIME_KEY;
    public static final Preferences.Key<Boolean> POPUP_DISABLED = SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY;
    /** The install source the home popup reads on a first launch; nothing in the app writes it. */
    public static final Preferences.Key<String> INSTALL_SOURCE = new Preferences.Key<>("installSource");
    /**
     * The app flyer store holds the conversion and user info keys, both strings.
     */
    public static final ReadOnlyProperty APP_FLYER_STORE = DataStoreFactory.createDataStore$default("app_flyer", null, null, 14);
    public static final Preferences.Key<String> CONVERSION_KEY = new Preferences.Key<>("conversion");
    public static final Preferences.Key<String> AF_USER_INFO_KEY = new Preferences.Key<>("afUserInfo");
    /**
     * The charging store and the score store below each hold one string setting key.
     */
    public static final ReadOnlyProperty CHARGING_CFG_STORE = DataStoreFactory.createDataStore$default("charging_cfg", null, null, 14);
    public static final Preferences.Key<String> CHARGING_SETTING_KEY = new Preferences.Key<>("charging_setting");
    public static final ReadOnlyProperty SCORE_CFG_STORE = DataStoreFactory.createDataStore$default("score_cfg", null, null, 14);
    public static final Preferences.Key<String> SCORE_SETTING_KEY = new Preferences.Key<>("score_setting");
    /**
     * Remote sub config store, read through remoteSubConfigStore, with sub and holiday configure
     * strings.
     */
    public static final ReadOnlyProperty REMOTE_SUB_CONFIG_STORE = DataStoreFactory.createDataStore$default("remote_sub_config", null, null, 14);
    public static final Preferences.Key<String> SUB_CONFIGURE_KEY = new Preferences.Key<>("sub_configure");
    public static final Preferences.Key<String> HOLIDAY_CONFIGURE_KEY = new Preferences.Key<>("holiday_configure");
    /**
     * Remote ad config store, with first-day and loyal ad configure strings.
     */
    public static final ReadOnlyProperty REMOTE_AD_CONFIG_STORE = DataStoreFactory.createDataStore$default("remote_ad_config", null, null, 14);
    public static final Preferences.Key<String> AD_FIRST_DAY_CONFIGURE_KEY = new Preferences.Key<>("adFirstDayConfigure");
    public static final Preferences.Key<String> AD_LOYAL_CONFIGURE_KEY = new Preferences.Key<>("adLoyalConfigure");
    /**
     * Local ad config store: dates and style configs as strings, show counts as integers and
     * last-show times as longs.
     */
    public static final ReadOnlyProperty LOCAL_AD_CONFIG_STORE = DataStoreFactory.createDataStore$default("local_ad_config", null, null, 14);
    public static final Preferences.Key<String> FIRST_DAY_DATE_KEY = new Preferences.Key<>("firstDayDate");
    public static final Preferences.Key<String> AD_FIRST_DAY_STYLE_CONFIG_KEY = new Preferences.Key<>("adFirstDayStyleConfig");
    public static final Preferences.Key<String> AD_LOYAL_STYLE_CONFIG_KEY = new Preferences.Key<>("adLoyalStyleConfig");
    public static final Preferences.Key<Integer> FIRST_DAY_FUNCTION_CLICK_NUM_KEY = new Preferences.Key<>("firstDayFunctionClickNum");
    public static final Preferences.Key<String> AD_SAVE_DATE_KEY = new Preferences.Key<>("adSaveDate");
    public static final Preferences.Key<Integer> AD_APP_OPEN_NUM_KEY = new Preferences.Key<>("adAppOpenNum");
    public static final Preferences.Key<Integer> AD_INTERSTITIAL_NUM_KEY = new Preferences.Key<>("adInterstitialNum");
    public static final Preferences.Key<Integer> AD_FIRST_DAY_REWARD_NUM_KEY = new Preferences.Key<>("adFirstDayRewardNum");
    public static final Preferences.Key<Integer> AD_LOYAL_REWARD_NUM_KEY = new Preferences.Key<>("adLoyalRewardNum");
    public static final Preferences.Key<Long> AD_APP_OPEN_LAST_SHOW_TIME_KEY = new Preferences.Key<>("adAppOpenLastShowTime");
    public static final Preferences.Key<Long> AD_INTERSTITIAL_LAST_SHOW_TIME_KEY = new Preferences.Key<>("adInterstitialLastShowTime");

    /**
     * Returns the store at property index 3; the delegate receives the application as its
     * receiver.
     */
    public static final DataStore<Preferences> appFlyerStore(Application application) {
        KProperty property1 = $$delegatedProperties[3];
        return (DataStore<Preferences>) APP_FLYER_STORE.getValue(application, property1);
    }

    /**
     * Index 4 is the charging config entry.
     */
    public static final DataStore<Preferences> chargingConfigStore(Application application) {
        KProperty property1 = $$delegatedProperties[4];
        return (DataStore<Preferences>) CHARGING_CFG_STORE.getValue(application, property1);
    }

    /**
     * Index 1 is the home catalog entry.
     */
    public static final DataStore<Preferences> homeCatalogStore(Application application) {
        KProperty property1 = $$delegatedProperties[1];
        return (DataStore<Preferences>) HOME_CATALOG_STORE.getValue(application, property1);
    }

    /**
     * Index 8, the last entry, is the local ad config.
     */
    public static final DataStore<Preferences> localAdConfigStore(Application application) {
        KProperty property1 = $$delegatedProperties[8];
        return (DataStore<Preferences>) LOCAL_AD_CONFIG_STORE.getValue(application, property1);
    }

    /**
     * getClass() acts as a null check, so a null context fails with NullPointerException here
     * rather than inside the delegate; this accessor accepts any Context, not only an Application.
     */
    public static final DataStore<Preferences> localConfigStore(Context context) {
        context.getClass();
        KProperty property1 = $$delegatedProperties[2];
        return (DataStore<Preferences>) LOCAL_CFG_STORE.getValue(context, property1);
    }

    /**
     * Index 7 is the remote ad config entry.
     */
    public static final DataStore<Preferences> remoteAdConfigStore(Application application) {
        KProperty property1 = $$delegatedProperties[7];
        return (DataStore<Preferences>) REMOTE_AD_CONFIG_STORE.getValue(application, property1);
    }

    /**
     * Index 0 belongs to the remote config delegate.
     */
    public static final DataStore<Preferences> remoteConfigStore(Application application) {
        KProperty property1 = $$delegatedProperties[0];
        return (DataStore<Preferences>) REMOTE_CFG_STORE.getValue(application, property1);
    }

    /**
     * Same null check as localConfigStore; index 6 is the remote sub config entry.
     */
    public static final DataStore<Preferences> remoteSubConfigStore(Context context) {
        context.getClass();
        KProperty property1 = $$delegatedProperties[6];
        return (DataStore<Preferences>) REMOTE_SUB_CONFIG_STORE.getValue(context, property1);
    }
}
