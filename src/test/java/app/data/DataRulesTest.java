package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.Todo;

import app.data.greendao.AppRepository;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    static Todo todo(String category, int state, long createTime) {
        Todo todo = new Todo();
        todo.setCategory(category);
        todo.setState(state);
        todo.setCreateTime(createTime);
        todo.setContent("t" + createTime);
        App.instance.repository.session.todoDao.insert(todo);
        return todo;
    }

    @Test
    public void repositoryQueries() {
        AppRepository repository = App.instance.repository;
        todo("a", 0, 30);
        todo("a", 0, 10);
        todo("a", 1, 20);
        todo("b", 0, 5);
        List<Todo> open = repository.loadTodosByCategory("a").toBlocking().single();
        assertEquals(2, open.size());
        assertEquals(10, open.get(0).getCreateTime());
        assertEquals(30, open.get(1).getCreateTime());
        // Pending means state 0 in any category: 30 and 10 from a, plus 5 from b.
        assertEquals(3, repository.loadPendingTodos().size());

        AppWidget widget = new AppWidget(null, "a", 7, 0);
        repository.session.appWidgetDao.insert(widget);
        assertEquals("a", repository.findAppWidget(7).getUuid());
        // A widget id with no row gives null.
        assertNull(repository.findAppWidget(8));
    }

    @Test
    public void serializersLeaveOutZeroFalseAndBlank() {
        Gson gson = (Gson) new GsonProvider(new AppModule()).get();
        // A LinkedHashMap keeps insertion order, so the expected JSON has a fixed key order. Only
        // 3L, true and "x" survive; zero numbers, false and the blank string are left out.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("l0", 0L);
        values.put("l", 3L);
        values.put("i0", 0);
        values.put("b0", false);
        values.put("b", true);
        values.put("d0", 0.0);
        values.put("s0", " ");
        values.put("s", "x");
        assertEquals("{\"l\":3,\"b\":true,\"s\":\"x\"}", gson.toJson(values));
    }

    @Test
    public void upgradeBelow1001CreatesTheWidgetTable() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("old-db");
        // The databases folder may not exist yet, and openOrCreateDatabase needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(1000);
        old.close();
        // Opening a version-1000 file through AppDbHelper runs its upgrade, which leaves version
        // 1001 and an APP_WIDGET table that accepts an insert.
        AppDbHelper helper = new AppDbHelper(RuntimeEnvironment.getApplication(), "old-db");
        StandardDatabase db = (StandardDatabase) helper.getWritableDb();
        assertEquals(1001, db.getSQLiteDatabase().getVersion());
        db.execSQL("INSERT INTO APP_WIDGET (UUID, APP_WIDGET_ID, TYPE) VALUES (?, ?, ?)", new Object[] {"u", 1, 0});
        assertTrue(db.rawQuery("SELECT * FROM APP_WIDGET", null).moveToFirst());
        helper.close();
    }
}
