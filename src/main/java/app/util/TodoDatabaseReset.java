package app.util;

import android.util.Log;

import com.selrarex.todomanager.App;

import rx.functions.Action1;

public class TodoDatabaseReset {

    public static Action1<Integer> deleteListener = new Action1<Integer>() {
        @Override public void call(Integer state) {
            Log.d("ddd", "state: " + state);
            // Only state 1 wipes the table; any other value is just logged.
            if(state == 1) {
                // Deletes every row, then empties the dao's cache if one exists.
                App.instance.repository.session.todoDao.deleteAll();
            }
        }
    };

}
