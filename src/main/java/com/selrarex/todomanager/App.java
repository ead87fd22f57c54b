package com.selrarex.todomanager;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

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

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import net.danlew.android.joda.JodaTimeAndroid;
import retrofit2.Retrofit;

public class App extends Application {

    /**
     * Set in onCreate before anything else, so the code below and the rest of the app can reach
     * the repository and prefs through it.
     */
    public static App instance;
    public AppRepository repository;
    public SharedPreferences prefs;
    public ApiHelper apiHelper;
    public static long lastSyncTime;
    public static boolean fingerprintAvailable;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ContextHolder contextHolder = new ContextHolder(getApplicationContext());
        AppModule appModule = new AppModule();
        ContextProvider contextProvider = new ContextProvider(contextHolder);
        // Wrap each provider so its value is created only once
        Provider sessionProvider = new DaoSessionProvider(appModule, contextProvider);
        // A provider that is already a DoubleCheck is used as is rather than wrapped a second time.
        Provider sessionSingleton = DoubleCheck.provider(sessionProvider);
        Provider clientProvider = new RetrofitProvider(appModule);
        Provider clientSingleton = DoubleCheck.provider(clientProvider);
        Provider gsonProvider = new GsonProvider(appModule);
        Provider gsonSingleton = DoubleCheck.provider(gsonProvider);
        // Each get() must come after the wrapping above. The repository is later read back through
        // instance, so it must be assigned before the category count.
        repository = new AppRepository((AppDaoSession) sessionSingleton.get());
        apiHelper = new ApiHelper((Retrofit) clientSingleton.get());
        Gson gson = (Gson) gsonSingleton.get();
        // Installs Joda-Time's zone provider and time-zone receiver once per process.
        JodaTimeAndroid.init(this);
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
        CategoryDao categoryDao = instance.repository.session.categoryDao;
        Objects.requireNonNull(categoryDao);
        // Count the categories whose uuid is "default"
        long count = categoryDao.queryBuilder().where(CategoryDao.Properties.Uuid.eq("default")).buildCount().count();
        // Seeds a single "default" category on first launch; later launches find a count of 1 and
        // skip the insert. createTime is the time taken before the query.
        if (count <= 0L) {
            Category category = new Category();
            category.setUuid("default");
            category.setCreateTime(now);
            instance.repository.session.categoryDao.insertOrReplace(category);
        }
	    // Following the system theme is the default when this preference was never written.
	    if (prefs.getBoolean("night_follow_sys", true)) {
		    ThemeUtil.isDark = ThemeUtil.isDarkMode(this);
		    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
	    } else {
	    	ThemeUtil.isDark = prefs.getBoolean("is_night", false);
		    if (ThemeUtil.isDark) {
			    prefs.edit().putBoolean("is_night", true).apply();
			    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
			    ThemeUtil.isDark = true;
			    if ((Object) this instanceof Activity) {
				    ((Activity) (Object) this).recreate();
			    }
		    } else {
			    prefs.edit().putBoolean("is_night", false).apply();
			    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
			    ThemeUtil.isDark = false;
			    if ((Object) this instanceof Activity) {
				    ((Activity) (Object) this).recreate();
			    }
            }
	    }
    }

}
