package com.selrarex.todomanager;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;

import c.p.j_2;

import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;

import app.data.AppModule;
import app.data.DaoSessionProvider;
import app.data.GsonProvider;
import app.data.RetrofitProvider;
import app.data.greendao.AppDaoSession;
import app.data.greendao.AppRepository;
import app.network.ApiHelper;
import app.util.ThemeUtil;

import ui.main.ContextHolder;
import ui.main.ContextProvider;

import java.io.IOException;
import java.util.Objects;

import m.b0;

import org.joda.time.DateTimeZone;
import org.joda.time.JodaTimePermission;

public class App extends Application {

    /**
     * Set in onCreate before anything else, so the code below and the rest of the app can reach
     * the repository and prefs through it.
     */
    public static App instance;
    public AppRepository daoSession;
    public SharedPreferences prefs;
    public ApiHelper syncManager;
    public static long lastSyncTime;
    public static boolean fingerprintAvailable;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = j_2.a(this);
        ContextHolder contextHolder = new ContextHolder(getApplicationContext());
        AppModule appModule = new AppModule();
        ContextProvider contextProvider = new ContextProvider(contextHolder);
        // Wrap each provider so its value is created only once
        f.a.a sessionProvider = new DaoSessionProvider(appModule, contextProvider);
        // A provider that is already an e.a.a is used as is rather than wrapped a second time.
        f.a.a sessionSingleton = !(sessionProvider instanceof e.a.a) ? new e.a.a(sessionProvider) : sessionProvider;
        f.a.a clientProvider = new RetrofitProvider(appModule);
        f.a.a clientSingleton = !(clientProvider instanceof e.a.a) ? new e.a.a(clientProvider) : clientProvider;
        f.a.a gsonProvider = new GsonProvider(appModule);
        f.a.a gsonSingleton = !(gsonProvider instanceof e.a.a) ? new e.a.a(gsonProvider) : gsonProvider;
        // Each get() must come after the wrapping above. The repository is later read back through
        // instance, so it must be assigned before the category count.
        daoSession = new AppRepository((AppDaoSession) sessionSingleton.get());
        syncManager = new ApiHelper((b0) clientSingleton.get());
        d.d.b.k_2 gson = (d.d.b.k_2) gsonSingleton.get();
        // This static guard installs the zone provider and the time-zone receiver once per
        // process, even if onCreate runs again.
        if (!i.a.a.a.a.a) {
            i.a.a.a.a.a = true;
            try {
                i.a.a.a.c_2 zoneInfoProvider = new i.a.a.a.c_2(this);
                SecurityManager securityManager = System.getSecurityManager();
                if (securityManager != null) {
                    // When a security manager denies the permission, this throws before the
                    // provider is swapped.
                    securityManager.checkPermission(new JodaTimePermission("DateTimeZone.setProvider"));
                }
                DateTimeZone.u(zoneInfoProvider);
                DateTimeZone.c.set(zoneInfoProvider);
            } catch (IOException e) {
                // Startup fails outright rather than running without zone data.
                throw new RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e);
            }
            getApplicationContext().registerReceiver(new i.a.a.a.d_2(), new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        }
        try {
            // Any exception, including a null service on a device without one, leaves
            // fingerprintAvailable false, and startup continues.
            if (getSystemService(FingerprintManager.class).isHardwareDetected()) {
                fingerprintAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        CategoryDao categoryDao = instance.daoSession.session.categoryDao;
        Objects.requireNonNull(categoryDao);
        // Count the categories whose uuid is "default"
        l.b.b.i.g_2 queryBuilder = new l.b.b.i.g_2<>(categoryDao);
        queryBuilder.f(CategoryDao.Properties.Uuid.a("default"));
        String tableName = queryBuilder.e.a_3.c;
        StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM \"" + tableName + "\" T ");
        queryBuilder.a(builder, "T");
        String sql = builder.toString();
        l.b.b.a dao = queryBuilder.e;
        Object[] values = queryBuilder.c.toArray();
        l.b.b.i.a countQuery = (l.b.b.i.d_2) new l.b.b.i.d_2.b<>(dao, sql, l.b.b.i.a.b(values), null).b();
        countQuery.a();
        Cursor cursor = countQuery.a.b.f(countQuery.c, countQuery.d);
        long count;
        try {
            // The count must come back as exactly one row with one column; anything else throws,
            // and the finally block still closes the cursor.
            if (!cursor.moveToNext()) {
                throw new l.b.b.c_2("No result for count");
            }
            if (!cursor.isLast()) {
                throw new l.b.b.c_2("Unexpected row count: " + cursor.getCount());
            }
            if (cursor.getColumnCount() != 1) {
                throw new l.b.b.c_2("Unexpected column count: " + cursor.getColumnCount());
            }
            count = cursor.getLong(0);
        } finally {
            cursor.close();
        }
        // Seeds a single "default" category on first launch; later launches find a count of 1 and
        // skip the insert. createTime is the time taken before the query.
        if (count <= 0L) {
            Category category = new Category();
            category.setUuid("default");
            category.setCreateTime(now);
            instance.daoSession.session.categoryDao.j(category);
        }
	    // Following the system theme is the default when this preference was never written.
	    if (prefs.getBoolean("night_follow_sys", true)) {
		    ThemeUtil.isDark = ThemeUtil.isDarkMode(this);
		    c.b.c.i_2.y(-1);
	    } else {
	    	ThemeUtil.isDark = prefs.getBoolean("is_night", false);
		    if (ThemeUtil.isDark) {
			    prefs.edit().putBoolean("is_night", true).apply();
			    c.b.c.i_2.y(2);
			    ThemeUtil.isDark = true;
			    if ((Object) this instanceof Activity) {
				    ((Activity) (Object) this).recreate();
			    }
		    } else {
			    prefs.edit().putBoolean("is_night", false).apply();
			    c.b.c.i_2.y(1);
			    ThemeUtil.isDark = false;
			    if ((Object) this instanceof Activity) {
				    ((Activity) (Object) this).recreate();
			    }
            }
	    }
    }

}
