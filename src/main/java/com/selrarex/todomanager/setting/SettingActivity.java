/*
 * Hosts the app's preference screen under a toolbar whose up arrow acts as back, and keeps the
 * lock switch tied to a stored pattern. SettingActivity only inflates the layout and places
 * SettingsFragment in its container. The fragment loads the preference XML, wires the feedback and
 * web items, and listens for changes only while resumed. Turning the lock on with no pattern saved
 * opens a setup dialog and leaves the switch off until drawing succeeds; turning it off deletes
 * the saved pattern.
 */
package com.selrarex.todomanager.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.SwitchPreferenceCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.selrarex.todomanager.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.setting.pref.FeedbackClickListener;
import app.setting.pref.WebLinkClickListener;
import app.shared.ui.util.DrawableUtils;

import ui.lock.LockScreenActivity;
import app.todo.core.databinding.ActivitySettingBinding;
import app.pattern.view.PatternLockLayout;

public class SettingActivity extends LockScreenActivity {

    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.dj);
        // Show the settings fragment in the container
        getSupportFragmentManager().beginTransaction().replace(R.id.fh, new SettingsFragment()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed, so it behaves exactly like the back key instead of
        // starting a parent activity.
        onBackPressed();
        return true;
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        public SharedPreferences preferences;

        /** The preferences of res/xml/settings.xml, with the feedback and web items' listeners. */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
            // The default preferences are the store the preference screen itself writes to, so the
            // switch changes handled in onSharedPreferenceChanged arrive through this object.
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            findPreference("feedback_mail").setOnPreferenceClickListener(new FeedbackClickListener(this));
            findPreference("web_page").setOnPreferenceClickListener(new WebLinkClickListener(this));
        }

        @Override
        public void onPause() {
            super.onPause();
            // The listener is registered in onResume and removed here, so preference changes are handled
            // only between those two calls.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the lock switch is handled; every other key is ignored. setChecked below writes
            // the preference and so re-enters this method: setChecked(false) lands in the else
            // branch, which removes a pattern key that was not there.
            if (key.equals("lock_pattern_app")) {
                if (preferences.getBoolean(key, false)) {
                    // No pattern stored yet: keep the switch off until one is drawn
                    if (!preferences.contains("pattern_lock_value")) {
                        ((SwitchPreferenceCompat) findPreference(key)).setChecked(false);
                        PatternLockLayout patternLayout = new PatternLockLayout(getActivity());
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
                        dialogBuilder.setTitle(R.string.dc);
                        dialogBuilder.setView(patternLayout);
                        // The dialog is shown before the layout is put in setup mode; the callback
                        // keeps a reference to it so that a successful drawing can close it.
                        AlertDialog dialog = dialogBuilder.show();
                        patternLayout.setMode(PatternLockLayout.MODE_SETUP);
                        patternLayout.setCallback(new PatternLockLayout.PatternCallback() {
                            @Override
                            public void onSuccess() {
                                ((SwitchPreferenceCompat) findPreference(key)).setChecked(true);
                                Toast.makeText(getActivity(), R.string.de, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // Disabling the lock discards the stored pattern, so enabling it again always
                    // goes through the setup dialog.
                    preferences.edit().remove("pattern_lock_value").apply();
                }
            }
        }
    }
}
