package com.selrarex.todomanager.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.preference.SwitchPreferenceCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.lock.AppConfirmPatternActivity;
import com.selrarex.todomanager.lock.FingerActivity;
import com.selrarex.todomanager.splash.SplashActivity;
import com.selrarex.todomanager.web.WebActivity;

import app.pattern.view.PatternLockLayout;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndLockTest {

    static SharedPreferences prefs() {
        return App.instance.prefs;
    }

    /** Draws over the dots given as row * 3 + column, as a finger would. */
    static void draw(PatternLockView view, int... dots) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        long time = SystemClock.uptimeMillis();
        float cell = view.getWidth() / 3f;
        for (int i = 0; i <= dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int dot = dots[Math.min(i, dots.length - 1)];
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, (dot % 3 + 0.5f) * cell, (dot / 3 + 0.5f) * cell, 0));
        }
        Ui.idle();
    }

    static SettingActivity.SettingsFragment settings() {
        SettingActivity activity = Ui.start(SettingActivity.class, new Intent());
        return (SettingActivity.SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static List<PatternView.Cell> cells(int... dots) {
        PatternView.Cell[] cells = new PatternView.Cell[dots.length];
        for (int i = 0; i < dots.length; i++) {
            cells[i] = PatternView.Cell.of(dots[i] / 3, dots[i] % 3);
        }
        return Arrays.asList(cells);
    }

    @Test
    public void feedbackByMail() {
        SettingActivity.SettingsFragment fragment = settings();
        fragment.findPreference("feedback_mail").performClick();
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        Intent mail = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:feedback@mail.example"));
        android.content.pm.ResolveInfo mailApp = new android.content.pm.ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        fragment.findPreference("feedback_mail").performClick();
        Intent sent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", sent.getDataString());
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Todo Manager"));
    }

    @Test
    public void setTheAppLock() {
        SettingActivity.SettingsFragment fragment = settings();
        SwitchPreferenceCompat lock = fragment.findPreference("lock_pattern_app");
        lock.performClick();
        assertFalse(lock.isChecked());
        PatternLockLayout layout = (PatternLockLayout) ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .findViewById(com.selrarex.todomanager.R.id.ha).getParent().getParent();
        draw(layout.binding.patternLockView, 0, 1, 2);
        assertEquals("请至少绘制4个点", layout.binding.hintText.getText().toString());
        draw(layout.binding.patternLockView, 0, 1, 2, 5);
        draw(layout.binding.patternLockView, 0, 1, 2, 4);
        assertEquals("两次图案不一致，请重试", layout.binding.hintText.getText().toString());
        assertFalse(prefs().contains("pattern_lock_value"));
        draw(layout.binding.patternLockView, 0, 1, 2, 5);
        assertEquals("0125", prefs().getString("pattern_lock_value", ""));
        assertTrue(lock.isChecked());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        lock.performClick();
        assertFalse(prefs().contains("pattern_lock_value"));
    }

    @Test
    public void unlockWithThePatternAtStart() {
        prefs().edit().putBoolean("lock_pattern_app", true).putString("pattern_lock_value", "0125").apply();
        Ui.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        ActivityController<AppConfirmPatternActivity> confirm = Ui.controller(AppConfirmPatternActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        confirm.get().onPatternDetected(cells(0, 1, 2));
        assertFalse(confirm.get().isFinishing());
        confirm.get().onBackPressed();
        assertFalse(confirm.get().isFinishing());
        confirm.get().onPatternDetected(cells(0, 1, 2, 5));
        assertTrue(confirm.get().isFinishing());
        Ui.next(MainActivity.class);
    }

    @Test
    public void unlockWithAFingerAtStart() {
        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ((ShadowFingerprintManager) Shadow.extract(manager)).setIsHardwareDetected(true);
        ((ShadowFingerprintManager) Shadow.extract(manager)).setDefaultFingerprints(1);
        App.instance.onCreate();
        prefs().edit().putBoolean("lock_pattern_app", true).putString("pattern_lock_value", "0125").apply();
        Ui.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        FingerActivity finger = Ui.next(FingerActivity.class);
        ((ShadowFingerprintManager) Shadow.extract(manager)).authenticationSucceeds();
        Ui.idle();
        assertTrue(finger.isFinishing());
        Ui.next(MainActivity.class);

        FingerActivity button = Ui.start(FingerActivity.class, new Intent().putExtra("TO_MAIN", true));
        button.binding.authButton.performClick();
        assertTrue(button.isFinishing());
        Ui.next(AppConfirmPatternActivity.class);

        FingerActivity error = Ui.start(FingerActivity.class, new Intent().putExtra("TO_MAIN", true));
        error.authHelper.authCallback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Too many attempts");
        assertTrue(error.isFinishing());
        Ui.next(AppConfirmPatternActivity.class);
    }

    @Test
    public void relockAfterTheHomeKey() throws Exception {
        prefs().edit().putString("pattern_lock_value", "0125").putString("lock_time_value", "60").apply();
        ActivityController<MainActivity> main = Ui.controller(MainActivity.class, new Intent());
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        Ui.idle();
        assertTrue(AppConfirmPatternActivity.lastAttemptTime > 0);
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        prefs().edit().putString("lock_time_value", "0").apply();
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        Ui.idle();
        Thread.sleep(5);
        main.pause().resume();
        assertEquals(AppConfirmPatternActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPage() {
        settings().findPreference("web_page").performClick();
        WebActivity web = Ui.next(WebActivity.class);
        WebView view = web.binding.webView;
        assertEquals("https://todo.example/app/todo/", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Todo help");
        assertEquals("Todo help", web.binding.toolbar.getTitle().toString());
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://todo.example/app/todo/");
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());
        // A download that no installed app can open leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(view).getDownloadListener().onDownloadStart("https://todo.example/app/todo.apk", "", "", "application/octet-stream", 1);
        assertFalse(web.isFinishing());
        web.onSupportNavigateUp();
        assertTrue(web.isFinishing());
    }
}
