package app.sort;

import android.widget.Toast;

import app.event.RefreshEvent;
import app.util.LogUtil;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class SortSaveSubscriber extends Subscriber<Iterable<Todo>> {

    public final SortActivity activity;

    public SortSaveSubscriber(SortActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Iterable<Todo> t) {
        activity.binding.saveButton.setEnabled(true);
        //更改成功，发送刷新事件
        EventBus.getDefault().post(new RefreshEvent());
        Toast.makeText(activity, R.string.d8, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    //更改失败
    @Override public void onError(Throwable e) {
        // The button is enabled again so the user can retry.
        activity.binding.saveButton.setEnabled(true);
        // Logged at SEVERE under the tag "Sort", so it goes through LogUtil's file logger with its
        // stack trace.
        LogUtil.log(Level.SEVERE, "Sort", "save order: " + e.getMessage(), e);
    }

    @Override public void onCompleted() {

    }
}
