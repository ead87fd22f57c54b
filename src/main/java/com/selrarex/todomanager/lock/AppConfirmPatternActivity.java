/*
 * Pattern-lock confirmation screen built on the patternlock library's ConfirmPatternActivity.
 * launch opens it with a TO_MAIN flag. onCreate reads that flag and the default shared preferences
 * before any pattern can be checked, and it hides both library buttons. A drawn pattern is turned
 * into digits and compared with "pattern_lock_value". On success it optionally starts MainActivity
 * and then finishes with RESULT_OK. Back does not close this screen.
 */
package com.selrarex.todomanager.lock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternView;

import org.apache.commons.lang3.StringUtils;
import app.util.AppUtil;

public class AppConfirmPatternActivity extends ConfirmPatternActivity {
    public static long lastAttemptTime = 0;

    public boolean toMain;

    public static final int DEFAULT_FLAG = 0;

    public SharedPreferences prefs;

    // Compares the drawn pattern with the stored one
    @Override
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        // Each cell becomes row * 3 + column, joined with no separator; cells (0,1) then (1,2) give
        // "15".
        int patSize = pattern.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patSize; i++) {
            PatternView.Cell cell = pattern.get(i);
            sb.append(cell.getRow() * 3 + cell.getColumn());
        }
        // prefs is assigned in onCreate, so this check depends on onCreate having run.
        String storedPat = prefs.getString("pattern_lock_value", "");
        return StringUtils.equals(storedPat, sb.toString());
    }

    // The pattern is shown unless stealth mode is on
    @Override
    public boolean isStealthModeEnabled() {
        // Inverts the stored flag: the preference defaults to true, which leaves stealth mode off,
        // and storing false turns it on.
        return !PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("pattern_lock_stealth", true);
    }

    /**
     * The cast means the caller must be an Activity; any other Context throws ClassCastException.
     */
    public static void launch(Context context, boolean toMain) {
        Intent intent = new Intent(context, AppConfirmPatternActivity.class);
        intent.putExtra("TO_MAIN", toMain);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.m, R.anim.a5);
    }

    // Pattern confirmed
    @Override
    public void onConfirmed() {
        if (toMain) {
            MainActivity.start(this);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    // Wrong pattern: count the attempt and shake the view
    @Override
    public void onWrongPattern() {
        // The library's failure counter is bumped by hand, then the view is shaken by pixel
        // offsets that shrink from 25 to 15 to 6 over one second and end back at 0.
        mNumFailedAttempts++;
        ObjectAnimator shake = ObjectAnimator
                .ofFloat(mPatternView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        shake.setDuration(1000);
        shake.start();
    }

    // Confirmation cancelled
    @Override
    public void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Left empty, so the forgot-password action has no effect here.
     */
    @Override
    public void onForgotPassword() {
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so that every exit, whether confirm or cancel, uses the same
        // closing animation.
        overridePendingTransition(R.anim.a5, R.anim.n);
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so this screen stays on top
        // when the app returns.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.applyDarkWindowStyle(getWindow());
        Intent intent = getIntent();
        toMain = intent.getBooleanExtra("TO_MAIN", false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mRightButton.setVisibility(android.view.View.GONE);
        mLeftButton.setVisibility(android.view.View.GONE);
    }
}
