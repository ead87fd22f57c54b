package com.selrarex.todomanager.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.SwitchPreferenceCompat;

import c.b.c.f_2;
import c.l.a.k_2;
import c.p.g_2;

import com.selrarex.todomanager.R;

import d.d.a.b.n.b;

import ui.lock.LockScreenActivity;
import app.todo.core.databinding.ActivitySettingBinding;
import app.pattern.view.PatternLockLayout;

public class SettingActivity extends LockScreenActivity {

    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingBinding) c.j.d_2.d(this, R.layout.a_);
        v(binding.toolbar);
        c.b.c.a actionBar = q();
        actionBar.n(d.d.a.b.a.I0(this, R.drawable.ex, R.color.bu));
        actionBar.m(true);
        actionBar.p(R.string.dj);
        // Show the settings fragment in the container
        k_2 fragmentManager = (k_2) l();
        c.l.a.a transaction = new c.l.a.a(fragmentManager);
        transaction.e(R.id.fh, new SettingsFragment(), null);
        transaction.h();
    }

    @Override
    public boolean u() {
        onBackPressed();
        return true;
    }

    /**
     * Toggling the "lock_pattern_app" switch manages the stored pattern. Turning it on without a
     * pattern asks for one, and turning it off deletes the pattern.
     */
    public static class SettingsFragment extends g_2
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        public SharedPreferences preferences;

        @Override
        public void Y() {
            super.Y();
            // The listener is registered in c0 and removed here, so preference changes are handled
            // only between those two calls.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void c0() {
            super.c0();
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("lock_pattern_app")) {
                // Only turning the switch on needs a pattern; a true value with
                // "pattern_lock_value" already present is left alone.
                if (preferences.getBoolean(key, false)) {
                    // No pattern stored yet: keep the switch off until one is drawn
                    if (!preferences.contains("pattern_lock_value")) {
                        ((SwitchPreferenceCompat) d(key)).T(false);
                        PatternLockLayout patternLayout = new PatternLockLayout(h());
                        b dialogBuilder = new b(h());
                        dialogBuilder.k(R.string.dc);
                        dialogBuilder.a_3.o = patternLayout;
                        f_2 dialog = dialogBuilder.h();
                        patternLayout.setMode(0);
                        patternLayout.setCallback(new PatternLockLayout.PatternCallback() {
                            @Override
                            public void onSuccess() {
                                ((SwitchPreferenceCompat) d(key)).T(true);
                                Toast.makeText(h(), R.string.de, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // Turning the lock off deletes the saved pattern, so turning it back on asks
                    // for a new one.
                    preferences.edit().remove("pattern_lock_value").apply();
                }
            }
        }
    }
}
