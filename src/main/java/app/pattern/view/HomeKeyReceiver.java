/*
 * Receiver for system-dialog-close broadcasts that logs the broadcast's reason extra and, when a
 * pattern or PIN is stored in default shared preferences, sets
 * AppConfirmPatternActivity.lastAttemptTime to the current time. The reason only changes what is
 * logged; the timestamp is written for every close-dialogs broadcast whatever its reason. Other
 * actions and a null action are only logged.
 */
package app.pattern.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.selrarex.todomanager.lock.AppConfirmPatternActivity;

import org.apache.commons.lang3.StringUtils;

public class HomeKeyReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    String TAG = "HomeWatcherReceiver";
    Log.i(TAG, "onReceive: action: " + action);
    if (action != null) {
      if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
        String reason;
        // If reading the extra throws, reason falls back to an empty string and processing goes on
        // to the timestamp check.
        try {
          reason = intent.getStringExtra("reason");
        } catch (Exception e) {
          e.printStackTrace();
          reason = "";
        }
        Log.i(TAG, "reason: " + reason);
        if ("homekey".equals(reason)) {
          Log.i(TAG, "homekey");
        } else if ("recentapps".equals(reason)) {
          Log.i(TAG, "long press home key or activity switch");
        } else if ("lock".equals(reason)) {
          Log.i(TAG, "lock");
        } else if ("assist".equals(reason)) {
          Log.i(TAG, "assist");
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A lock counts as set when either stored string is non-blank, so a whitespace-only value
        // counts as unset.
        if (!StringUtils.isBlank(defaultSharedPreferences.getString("pattern_lock_value", "")) || !StringUtils.isBlank(defaultSharedPreferences.getString("pin_lock", ""))) {
          AppConfirmPatternActivity.lastAttemptTime = System.currentTimeMillis();
        }
      }
    }
  }
}
