/*
 * Opens a fixed web address inside the app's own WebActivity when a settings preference is tapped,
 * passing the address in the "URL" extra.
 */
package app.setting.pref;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.selrarex.todomanager.setting.SettingActivity;
import com.selrarex.todomanager.web.WebActivity;

public class WebLinkClickListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public WebLinkClickListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
        Context context = fragment.getActivity();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL", "https://todo.example/app/todo/");
        // The activity is started from the fragment's host activity, and returning true marks the
        // click as handled, so the preference runs no default action of its own.
        context.startActivity(intent);
        return true;
    }

}
