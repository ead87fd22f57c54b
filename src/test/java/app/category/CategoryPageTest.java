package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;
import com.selrarex.todomanager.done.DoneActivity;
import com.selrarex.todomanager.list.TodoItemView;
import com.selrarex.todomanager.record.RecordActivity;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {

    public static Todo seed(String category, String content, int order, long createTime) {
        Todo todo = new Todo();
        todo.setCategory(category);
        todo.setContent(content);
        todo.setOrder(order);
        todo.setCreateTime(createTime);
        todo.setUuid(content);
        App.instance.repository.session.todoDao.insert(todo);
        return todo;
    }

    public static Category category(String uuid, String name) {
        Category category = new Category();
        category.setUuid(uuid);
        category.setName(name);
        App.instance.repository.session.categoryDao.insert(category);
        return category;
    }

    /** The main screen's page of the category, once its rows are loaded. */
    public static CategoryFragment page(MainActivity main, String uuid) {
        // A one-element array holds the match, since the lambda passed to waitFor can only write
        // to an effectively final variable.
        CategoryFragment[] found = new CategoryFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // binding is null until the fragment's view exists, so a page that is attached but
                // not yet created is skipped; if several match, the last one in the list wins.
                if (f instanceof CategoryFragment && ((CategoryFragment) f).category.getUuid().equals(uuid)
                        && ((CategoryFragment) f).binding != null) {
                    found[0] = (CategoryFragment) f;
                }
            }
            return found[0] != null;
        });
        // The fragment can be found before its rows are loaded, so idle gives the load time to
        // post them.
        Ui.idle();
        return found[0];
    }

    public static List<String> rows(CategoryFragment page) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < page.binding.container.getChildCount(); i++) {
            rows.add(((TodoItemView) page.binding.container.getChildAt(i)).getTodo().getContent());
        }
        return rows;
    }

    static Todo stored(String content) {
        // greenDAO's unique returns null when no row matches and throws when more than one does.
        return App.instance.repository.session.todoDao.queryBuilder().where(TodoDao.Properties.Content.eq(content)).unique();
    }

    @Test
    public void addATodo() {
        seed("default", "old", 0, 1);
        ActivityController<MainActivity> main = Ui.controller(MainActivity.class, new Intent());
        CategoryFragment page = page(main.get(), "default");
        // The fab opens the record screen for this page's category, which the next assertion
        // checks through record.category.
        page.binding.fab.performClick();
        RecordActivity record = Ui.next(RecordActivity.class);
        assertEquals("default", record.category.getUuid());
        record.binding.contentEdit.setText("buy milk");
        record.binding.descEdit.setText("2 l");
        shadowOf(record).clickMenuItem(R.id.b7);
        assertTrue(record.isFinishing());
        // Rows are read only after the main screen passes through pause and resume, the way it
        // does when the record screen closes.
        main.pause().resume();
        Ui.idle();
        assertEquals("buy milk", rows(page).get(0));
        assertEquals("2 to do · 0 done", page.binding.detailText.getText().toString());
        Todo todo = stored("buy milk");
        assertEquals("default", todo.getCategory());
        assertEquals("2 l", todo.getDesc());
        assertTrue(todo.getCreateTime() > 0);

        // A record screen with empty content still finishes after the b7 item, but the count stays
        // at two, so nothing is stored.
        RecordActivity empty = Ui.start(RecordActivity.class, new Intent().putExtra("CATEGORY", page.category));
        shadowOf(empty).clickMenuItem(R.id.b7);
        assertTrue(empty.isFinishing());
        assertEquals(2, App.instance.repository.session.todoDao.count());
    }

    @Test
    public void editATodo() {
        seed("default", "draft", 0, 1);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        ((TodoItemView) page.binding.container.getChildAt(0)).binding.itemContainer.performClick();
        RecordActivity record = Ui.next(RecordActivity.class);
        assertEquals("draft", record.binding.contentEdit.getText().toString());
        record.binding.contentEdit.setText("final");
        shadowOf(record).clickMenuItem(R.id.b7);
        Ui.waitFor(() -> rows(page).contains("final"));
        assertEquals(1, App.instance.repository.session.todoDao.count());
    }

    @Test
    public void chooseTheCategoryOnTheRecordScreen() {
        category("work", "Work");
        RecordActivity record = Ui.start(RecordActivity.class, new Intent());
        record.binding.categoryText.performClick();
        // The category list starts with "Default", the seeded default category, and has "Work" at
        // position 1.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Default", dialog.getListView().getAdapter().getItem(0).toString());
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("Work", record.binding.categoryText.getText().toString());
        record.binding.contentEdit.setText("report");
        shadowOf(record).clickMenuItem(R.id.b7);
        assertEquals("work", stored("report").getCategory());
    }

    @Test
    public void completeTodos() {
        seed("default", "a", 0, 1);
        seed("default", "b", 0, 2);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        // Both have order 0, so b (createTime 2) comes before a (createTime 1).
        TodoItemView b = (TodoItemView) page.binding.container.getChildAt(0);
        TodoItemView a = (TodoItemView) page.binding.container.getChildAt(1);
        a.binding.checkIcon.performClick();
        // Clicking b's check twice toggles it done and back to open, so only a ends up done; the
        // page then waits until one row is left.
        b.binding.checkIcon.performClick();
        b.binding.checkIcon.performClick();
        Ui.waitFor(() -> page.binding.container.getChildCount() == 1);
        Ui.idle();
        assertEquals(1, stored("a").getState());
        assertTrue(stored("a").getDoneTime() > 0);
        assertEquals(0, stored("b").getState());
        assertEquals("1 to do · 1 done", page.binding.detailText.getText().toString());
    }

    @Test
    public void longPressActions() {
        seed("default", "a", 0, 1);
        seed("default", "b", 0, 2);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        // first is b, the newer of the two.
        TodoItemView first = (TodoItemView) page.binding.container.getChildAt(0);

        first.binding.itemContainer.performLongClick();
        // Position 1 of the long-press menu starts the sort screen.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent sort = shadowOf(main).getNextStartedActivity();
        assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());

        first.binding.itemContainer.performLongClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's max date is no later than now, so a done date cannot be set in the future.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months start at 0 and Joda's LocalDate months start at 1, so month 0 here and
        // month 1 below name the same January day.
        picker.updateDate(2026, 0, 5);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        Ui.idle();
        assertEquals(1, stored("b").getState());
        assertEquals(new LocalDate(2026, 1, 5), new LocalDate(stored("b").getDoneTime()));
        // b is done with the picked date and leaves the open list.
        assertEquals(1, page.binding.container.getChildCount());

        TodoItemView second = (TodoItemView) page.binding.container.getChildAt(0);
        second.binding.itemContainer.performLongClick();
        // Position 2 deletes: a is gone from the page and from the database.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        Ui.idle();
        assertEquals(0, page.binding.container.getChildCount());
        assertEquals(null, stored("a"));
    }

    @Test
    public void pageHeader() {
        category("work", "Work");
        // The category_uuid extra makes the main screen open on the work page.
        MainActivity main = Ui.start(MainActivity.class, new Intent().putExtra("category_uuid", "work"));
        CategoryFragment page = page(main, "work");
        assertEquals("Work", page.binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, page.binding.imageView.getVisibility());
        assertEquals("", page.binding.detailText.getText().toString());
        page.binding.detailText.performClick();
        // Tapping the detail text opens the done list for this category, passed as the
        // serializable CATEGORY extra, and the main screen stays open.
        Intent done = shadowOf(main).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("work", ((Category) done.getSerializableExtra("CATEGORY")).getUuid());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pageOrderIsOrderThenNewestFirst() {
        // Rows sort by order ascending, then by createTime descending. Trace: order 0 holds old
        // (1) and new (2), shown newest first as new, old; then order 1 gives first and order 2
        // gives second.
        seed("default", "old", 0, 1);
        seed("default", "new", 0, 2);
        seed("default", "second", 2, 3);
        seed("default", "first", 1, 4);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        List<String> rows = rows(page(main, "default"));
        assertEquals(List.of("new", "old", "first", "second"), rows);
    }
}
