/*
 * Room database implementation over six tables: widget_resource, lottie_resource,
 * wallpaper_resource, saved_widget_entity, app_widget_entity and diy_res. Six getters each lazily
 * build and cache one DAO implementation while synchronizing on this instance; their names do not
 * follow the DAO types, so getThemeDao, for example, returns the WidgetLocalResourceDao.
 * clearAllTables empties every table in one transaction, and the invalidation tracker watches the
 * same six tables. The open helper wraps a ResourceOpenDelegate that uses the static accessors to
 * reach the protected callback list and database field.
 */
package com.dalsaren.worldroid.db;

import resourcedb.ResourceOpenDelegate;

import appwidget.AppWidgetDao;
import appwidget.AppWidgetDaoImpl;

import diyresource.DiyLocalResourceDao;
import diyresource.DiyLocalResourceDaoImpl;

import lottieresource.LottieLocalResourceDao;
import lottieresource.LottieLocalResourceDaoImpl;

import savedwidget.SavedWidgetDao;
import savedwidget.SavedWidgetDaoImpl;

import wallpaperresource.WallPaperLocalResourceDao;
import wallpaperresource.WallPaperLocalResourceDaoImpl;

import widgetresource.WidgetLocalResourceDao;
import widgetresource.WidgetLocalResourceDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceDatabase_Impl extends ResourceDatabase {
    /**
     * Each DAO cache field is volatile and written only inside a block synchronized on this, so
     * the unlocked fast path in its getter never sees a half-built object.
     */
    private volatile AppWidgetDao _appWidgetDao;
    private volatile DiyLocalResourceDao _diyLocalResourceDao;
    private volatile LottieLocalResourceDao _lottieLocalResourceDao;
    private volatile SavedWidgetDao _savedWidgetDao;
    private volatile WallPaperLocalResourceDao _wallPaperLocalResourceDao;
    private volatile WidgetLocalResourceDao _widgetLocalResourceDao;

    // Accessors used by the open-helper delegate, which lives outside this class.
    public static List callbacksForDrop(ResourceDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * The three callback accessors hand out the identical mCallbacks list.
     */
    public static List callbacksForCreate(ResourceDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ResourceDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Stores the given connection into the inherited mDatabase field.
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpen(ResourceDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called from the main thread, before a writable connection is requested.
        assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so if any of them throws, none of the earlier
            // deletes are committed.
            beginTransaction();
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `widget_resource`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `lottie_resource`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `wallpaper_resource`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `saved_widget_entity`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `app_widget_entity`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `diy_res`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs whether or not the transaction succeeded; the full checkpoint folds the
            // write-ahead log into the database file, and the cursor is closed immediately.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // Skipped when this call was nested inside an outer transaction, because SQLite
            // rejects VACUUM inside one.
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // These table names must match those cleared in clearAllTables so that observers of any of
        // them hear about changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "widget_resource", "lottie_resource", "wallpaper_resource", "saved_widget_entity", "app_widget_entity", "diy_res");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The configured factory builds the helper; the two strings go to RoomOpenHelper
        // unchanged, and the delegate receives this database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new ResourceOpenDelegate(this), "4c40ac6b768b0be97e7ac9e62861d4a0", "534112619f21fa71b0d8d54aee9829e7")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // No auto-migrations: the map argument is ignored and a new empty list is returned on each
        // call.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Each of the six DAO interfaces maps to an empty list, so none of them requires a type
        // converter.
        HashMap map = new HashMap();
        Class<?> widgetDaoClass = WidgetLocalResourceDao.class;
        Class<?> lottieDaoClass = LottieLocalResourceDao.class;
        map.put(widgetDaoClass, Collections.emptyList());
        map.put(lottieDaoClass, Collections.emptyList());
        map.put(WallPaperLocalResourceDao.class, Collections.emptyList());
        map.put(SavedWidgetDao.class, Collections.emptyList());
        map.put(AppWidgetDao.class, Collections.emptyList());
        map.put(DiyLocalResourceDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final WidgetLocalResourceDao getThemeDao() {
        WidgetLocalResourceDao widgetLocalResourceDao;
        // The fast path returns the cached DAO without locking; otherwise the re-check under the
        // lock ensures only one WidgetLocalResourceDaoImpl is ever built.
        if (this._widgetLocalResourceDao != null) {
            return this._widgetLocalResourceDao;
        }
        // All six getters lock the same monitor, so a first call to one getter briefly waits on a
        // first call to another.
        synchronized (this) {
            if (this._widgetLocalResourceDao == null) {
                this._widgetLocalResourceDao = new WidgetLocalResourceDaoImpl(this);
            }
            widgetLocalResourceDao = this._widgetLocalResourceDao;
        }
        return widgetLocalResourceDao;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final LottieLocalResourceDao getTextDao() {
        // getTextDao yields the LottieLocalResourceDao, cached with the same double-checked
        // pattern.
        LottieLocalResourceDao lottieLocalResourceDao;
        if (this._lottieLocalResourceDao != null) {
            return this._lottieLocalResourceDao;
        }
        synchronized (this) {
            if (this._lottieLocalResourceDao == null) {
                this._lottieLocalResourceDao = new LottieLocalResourceDaoImpl(this);
            }
            lottieLocalResourceDao = this._lottieLocalResourceDao;
        }
        return lottieLocalResourceDao;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final WallPaperLocalResourceDao getLayoutDao() {
        // getLayoutDao yields the WallPaperLocalResourceDao.
        WallPaperLocalResourceDao wallPaperLocalResourceDao;
        if (this._wallPaperLocalResourceDao != null) {
            return this._wallPaperLocalResourceDao;
        }
        synchronized (this) {
            if (this._wallPaperLocalResourceDao == null) {
                this._wallPaperLocalResourceDao = new WallPaperLocalResourceDaoImpl(this);
            }
            wallPaperLocalResourceDao = this._wallPaperLocalResourceDao;
        }
        return wallPaperLocalResourceDao;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final SavedWidgetDao getStickerDao() {
        // getStickerDao yields the SavedWidgetDao.
        SavedWidgetDao savedWidgetDao;
        if (this._savedWidgetDao != null) {
            return this._savedWidgetDao;
        }
        synchronized (this) {
            if (this._savedWidgetDao == null) {
                this._savedWidgetDao = new SavedWidgetDaoImpl(this);
            }
            savedWidgetDao = this._savedWidgetDao;
        }
        return savedWidgetDao;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final AppWidgetDao getWidgetDao() {
        // getWidgetDao yields the AppWidgetDao.
        AppWidgetDao appWidgetDao;
        if (this._appWidgetDao != null) {
            return this._appWidgetDao;
        }
        synchronized (this) {
            if (this._appWidgetDao == null) {
                this._appWidgetDao = new AppWidgetDaoImpl(this);
            }
            appWidgetDao = this._appWidgetDao;
        }
        return appWidgetDao;
    }

    @Override // com.dalsaren.worldroid.db.ResourceDatabase
    public final DiyLocalResourceDao getBulletinDao() {
        // getBulletinDao yields the DiyLocalResourceDao; as with the other getters, the
        // implementation is constructed with this database.
        DiyLocalResourceDao diyLocalResourceDao;
        if (this._diyLocalResourceDao != null) {
            return this._diyLocalResourceDao;
        }
        synchronized (this) {
            if (this._diyLocalResourceDao == null) {
                this._diyLocalResourceDao = new DiyLocalResourceDaoImpl(this);
            }
            diyLocalResourceDao = this._diyLocalResourceDao;
        }
        return diyLocalResourceDao;
    }
}
