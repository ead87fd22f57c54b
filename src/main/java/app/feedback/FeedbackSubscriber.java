/*
 * Handles a successful feedback send. It dismisses the activity's progress dialog when one exists,
 * shows a toast and closes the activity.
 */
package app.feedback;

import android.widget.Toast;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.feedback.FeedbackActivity;

import app.network.ServerSubscriber;

public class FeedbackSubscriber extends ServerSubscriber {

    public final FeedbackActivity activity;

    public FeedbackSubscriber(FeedbackActivity context) {
        this.activity = context;
    }

    @Override
    public void onNext(Object o) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, R.string.av, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
