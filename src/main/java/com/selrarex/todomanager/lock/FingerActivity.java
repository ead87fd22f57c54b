/*
 * Fingerprint unlock screen on top of LockScreenActivity. onCreate clears lockEnabled, reads
 * TO_MAIN and builds a FingerprintAuthenticator whose callback drives the status text. Listening
 * starts in onResume and is cancelled in onPause, together with the fingerLight animation. Success
 * optionally opens MainActivity and finishes. A non-cancel error or a tap on the auth button opens
 * the pattern screen when a pattern is stored, and finishes this screen either way.
 */
package com.selrarex.todomanager.lock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import ui.lock.LockScreenActivity;
import com.example.todo.databinding.ActivityFingerBinding;
import app.util.FingerprintAuthenticator;
import app.util.AppUtil;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;

public class FingerActivity extends LockScreenActivity {
    public FingerprintManager fingerprintManager;
    public FingerprintAuthenticator authHelper;

    public ActivityFingerBinding binding;

    public static final int DEFAULT_FLAG = 0;

    public boolean toMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the inherited flag is already false during the base
        // class setup.
        lockEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a7);
        AppUtil.applyDarkWindowStyle(getWindow());
        Intent intent = getIntent();
        toMain = intent.getBooleanExtra("TO_MAIN", false);
        // 指纹
        fingerprintManager = getSystemService(FingerprintManager.class);
        authHelper = new FingerprintAuthenticator(fingerprintManager, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling the signal in onPause reports FINGERPRINT_ERROR_CANCELED; skipping it
                // keeps each pause from showing a toast and closing the screen.
                if (FingerprintManager.FINGERPRINT_ERROR_CANCELED != errorCode) {
                    Toast toast = Toast.makeText(FingerActivity.this, errString, Toast.LENGTH_SHORT);
                    toast.show();
                    // The pattern screen is offered only when a pattern is stored; otherwise the
                    // screen just closes.
                    if (!TextUtils.isEmpty(preferences.getString("pattern_lock_value", ""))) {
                        AppConfirmPatternActivity.launch(FingerActivity.this, toMain);
                    }
                    finish();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // The help text fades in from transparent over 500 ms.
                binding.statusText.setAlpha(0.f);
                binding.statusText.setText(helpString);
                binding.statusText.animate().setDuration(500).alpha(1).start();
            }

            @Override
            public void onAuthenticationFailed() {
                // An unrecognised finger is not terminal, so the screen stays open; it shows a
                // message and shakes with the same decaying offsets as the pattern screen.
                binding.statusText.setText(R.string.d5);
                final ObjectAnimator shake = ObjectAnimator
                        .ofFloat(binding.statusText, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                shake.setDuration(1000);
                shake.start();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                binding.statusText.setText(R.string.aw);
                if (toMain) {
                    MainActivity.start(FingerActivity.this);
                }
                finish();
            }
        });
        binding.authButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(preferences.getString("pattern_lock_value", ""))) {
                AppConfirmPatternActivity.launch(FingerActivity.this, toMain);
            }
            finish();
        });
        binding.fingerLight.setAnimation("finger_light.json");
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null authenticates without a CryptoObject, and each resume starts listening
        // again.
        authHelper.authenticate(null);
        binding.fingerLight.playAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止指纹监听
        CancellationSignal signal = authHelper.cancellationSignal;
        // The helper's fields are checked and updated directly: the cancelled flag keeps a
        // repeated pause from cancelling twice, and the signal is cleared after use.
        if (signal != null && !authHelper.cancelled) {
            authHelper.cancelled = true;
            signal.cancel();
            authHelper.cancellationSignal = null;
        }
        binding.fingerLight.pauseAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.a5, R.anim.n);
    }

    /**
     * The transition call casts the context, so callers must pass an Activity.
     */
    public static void launch(Context context, boolean toMain) {
        Intent intent = new Intent(context, FingerActivity.class);
        intent.putExtra("TO_MAIN", toMain);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.m, R.anim.a5);
    }
}
