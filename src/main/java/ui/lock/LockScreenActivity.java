/*
 * Activity that asks for the lock again when the user returns after the configured lock time.
 * While resumed, it registers a HomeKeyReceiver for close-system-dialogs broadcasts and drops it
 * on pause. On resume it compares the time since AppConfirmPatternActivity.lastAttemptTime with
 * the lock_time_value preference and launches the fingerprint or pattern screen. onContentChanged
 * refreshes the dark-mode flag and applies the matching window style.
 */
package ui.lock;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.lock.AppConfirmPatternActivity;
import com.selrarex.todomanager.lock.FingerActivity;

import app.pattern.view.HomeKeyReceiver;
import app.util.ThemeUtil;
import app.util.AppUtil;
import org.apache.commons.lang3.StringUtils;

public class LockScreenActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    /**
     * Guards every receiver step; onCreate creates the receiver only when this is true, so
     * registering and unregistering rely on it staying the same for the activity's life.
     */
    public boolean lockEnabled = true;
    public HomeKeyReceiver mHomeKeyReceiver;
    public SharedPreferences preferences;

    @Override
    public void onContentChanged() {
        ThemeUtil.isDark = ThemeUtil.isDarkMode(this);
        applyWindowStyle();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lockEnabled) {
            try {
                unregisterReceiver(mHomeKeyReceiver);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lockEnabled) {
            registerReceiver(mHomeKeyReceiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            boolean locked = false;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // ask for unlocking again when a lock is set and the configured lock time has passed
            if (AppConfirmPatternActivity.lastAttemptTime != 0 && (!StringUtils.isBlank(preferences.getString("pattern_lock_value", ""))
                    || !StringUtils.isBlank(preferences.getString("pin_lock", "")))) {
                // lock_time_value holds seconds: with "30", returning 31000 ms after the last
                // attempt locks and returning 30000 ms after does not; a missing value reads as
                // "0", so any positive gap locks.
                locked = System.currentTimeMillis() - AppConfirmPatternActivity.lastAttemptTime
                        > (Integer.parseInt(preferences.getString("lock_time_value", "0")) * 1000);
                // Reset to 0 so each recorded time is checked once; later resumes skip the check
                // until something sets it again.
                AppConfirmPatternActivity.lastAttemptTime = 0;
            }
            if (locked) {
                // Fingerprint is preferred whenever App reports it available.
                if (App.fingerprintAvailable) {
                    FingerActivity.launch(this, false);
                } else {
                    AppConfirmPatternActivity.launch(this, false);
                }
            }
        }
    }


    /**
     * In light mode the window draws edge to edge under transparent bars with dark status-bar
     * icons; the new visibility flags are OR-ed in, so the existing ones are kept.
     */
    public void applyWindowStyle() {
        if (ThemeUtil.isDark) {
            AppUtil.applyDarkWindowStyle(getWindow());
        } else {
            Window window = getWindow();
            // The translucent flags must be cleared for the transparent bar colours set below to
            // take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (lockEnabled) {
            mHomeKeyReceiver = new HomeKeyReceiver();
        }
    }
}
