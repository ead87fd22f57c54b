/*
 * Entry screen with no layout of its own: it decides where the app starts and then closes itself.
 * With the lock switch on, it opens fingerprint or pattern confirmation depending on fingerprint
 * support; otherwise it starts the main screen.
 */
package com.selrarex.todomanager.splash;

import android.content.Intent;
import android.os.Bundle;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.lock.AppConfirmPatternActivity;
import com.selrarex.todomanager.lock.FingerActivity;

import ui.lock.LockScreenActivity;

public class SplashActivity extends LockScreenActivity {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base lock-screen
        // setup runs.
        this.lockEnabled = false;
        applyWindowStyle();
        super.onCreate(savedInstanceState);
        // An existing task was brought to the front: just close the splash
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            return;
        }
        if (preferences.getBoolean("lock_pattern_app", false)) {
            if (App.fingerprintAvailable) {
                FingerActivity.launch(this, true);
            } else {
                AppConfirmPatternActivity.launch(this, true);
            }
        } else {
            MainActivity.start(this);
        }
        finish();
    }
}
