package app.setting.pref;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;


import com.selrarex.todomanager.R;
import com.selrarex.todomanager.setting.SettingActivity;

public class FeedbackClickListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public FeedbackClickListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + fragment.getString(R.string.a5) + " Android");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // only start when a mail app can handle the intent
        if(fragment.getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            // A detached fragment throws here instead of starting the mail intent.
            fragment.startActivity(intent);
        }
        // Returns true whether or not a mail app matched, so the click is always consumed.
        return true;
    }

}
