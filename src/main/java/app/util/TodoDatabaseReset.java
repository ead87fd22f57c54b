package app.util;

import android.util.Log;

import com.selrarex.todomanager.App;

import n.p.b;

public class TodoDatabaseReset {

    public static b<Integer> deleteListener = new b<Integer>() {
        @Override public void a(Integer state) {
            Log.d("ddd", "state: " + state);
            // Only state 1 wipes the table; any other value is just logged.
            if(state == 1) {
                l.b.b.a dao = App.instance.daoSession.session.todoDao;
                // Deletes every row, then empties the dao's cache if one exists.
                dao.b.d("DELETE FROM '" + dao.a_3.c + "'");
                l.b.b.g.a cache = dao.d_4;
                if(cache != null) {
                    cache.clear();
                }
            }
        }
    };

}
