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

import l.a.a.a.c_2;

import me.zhanghai.android.patternlock.PatternView;

public class AppConfirmPatternActivity extends h.b.a.a.b {
    public static long lastAttemptTime = 0;

    public boolean toMain;

    public static final int DEFAULT_FLAG = 0;

    public SharedPreferences prefs;

    // Compares the drawn pattern with the stored one
    @Override
    public boolean x(List<PatternView.c_2> pattern) {
        // Each cell becomes a_3 * 3 + b, joined with no separator; cells (0,1) then (1,2) give
        // "15".
        int patSize = pattern.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patSize; i++) {
            PatternView.c_2 cell = pattern.get(i);
            sb.append(cell.a_3 * 3 + cell.b);
        }
        String storedPat = prefs.getString("pattern_lock_value", "");
        return c_2.a(storedPat, sb.toString());
    }

    // The pattern is shown unless stealth mode is on
    @Override
    public boolean y() {
        // With the preference unset, the default true makes this return false.
        return !PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("pattern_lock_stealth", true);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException after the start.
     */
    public static void launch(Context context, boolean toMain) {
        Intent intent = new Intent(context, AppConfirmPatternActivity.class);
        intent.putExtra("TO_MAIN", toMain);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.m, R.anim.a5);
    }

    // Pattern confirmed
    @Override
    public void A() {
        if (toMain) {
            MainActivity.start(this);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    // Wrong pattern: count the attempt and shake the view
    @Override
    public void C() {
        u++;
        ObjectAnimator shake = ObjectAnimator
                .ofFloat(p, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        shake.setDuration(1000);
        shake.start();
    }

    // Confirmation cancelled
    @Override
    public void z() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void B() {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.a5, R.anim.n);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen cannot
        // be skipped with Back.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.d.a.b.a.D0(getWindow());
        Intent intent = getIntent();
        // Without the extra, confirmation only finishes and does not open MainActivity.
        toMain = intent.getBooleanExtra("TO_MAIN", false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        s.setVisibility(android.view.View.GONE);
        r.setVisibility(android.view.View.GONE);
    }
}
