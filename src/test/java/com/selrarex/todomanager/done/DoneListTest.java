package com.selrarex.todomanager.done;

import static app.category.CategoryPageTest.page;
import static app.category.CategoryPageTest.rows;
import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;
import com.selrarex.todomanager.list.TodoItemView;

import app.category.CategoryFragment;
import app.event.SaveSuccessEvent;
import app.event.RefreshDoneEvent;
import app.todo.list.DateHeaderHolder;
import app.todo.list.TodoListHolder;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DoneListTest {

    /**
     * Nine in the morning on two consecutive days, in the default time zone.
     */
    static final long DAY1 = new DateTime(2026, 3, 1, 9, 0).getMillis();
    static final long DAY2 = new DateTime(2026, 3, 2, 9, 0).getMillis();

    static Todo done(String category, String content, long doneTime) {
        // createTime is set to doneTime too, so the order among seeds follows done time.
        Todo todo = seed(category, content, 0, doneTime);
        todo.setState(1);
        todo.setDoneTime(doneTime);
        App.instance.repository.session.todoDao.update(todo);
        return todo;
    }

    static DoneActivity open(Category category) {
        DoneActivity done = Ui.start(DoneActivity.class, new Intent().putExtra("CATEGORY", category));
        Ui.waitFor(() -> done.adapter.getItemCount() > 0);
        Ui.idle();
        return done;
    }

    static TodoItemView row(DoneActivity done, int position) {
        ItemViewHolder holder = (ItemViewHolder) done.binding.recyclerView.findViewHolderForAdapterPosition(position);
        return (TodoItemView) ((TodoListHolder) holder.holder).binding.recyclerView.getChildAt(0);
    }

    static Todo stored(String content) {
        return App.instance.repository.session.todoDao.queryBuilder().where(TodoDao.Properties.Content.eq(content)).unique();
    }

    @Test
    public void groupedByDayNewestFirst() {
        done("default", "a", DAY1);
        done("default", "b", DAY1 + 3600_000);
        done("default", "c", DAY2);
        done("other", "d", DAY2);
        DoneActivity done = open(null);
        List<ItemData> items = done.adapter.items;
        // Two days give two header-and-list pairs: the newer day first with c and d, then the
        // older day with b ahead of a.
        assertEquals(4, items.size());
        assertEquals(DateHeaderHolder.class, items.get(0).holderClass);
        assertEquals(new LocalDate(2026, 3, 2), items.get(0).content);
        assertEquals(2, ((List<?>) items.get(1).content).size());
        assertEquals(new LocalDate(2026, 3, 1), items.get(2).content);
        assertEquals("b", ((List<Todo>) items.get(3).content).get(0).getContent());
        ItemViewHolder header = (ItemViewHolder) done.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The header shows year and month unpadded in firstText and the two-digit day in
        // secondText.
        assertEquals("2026 - 3", ((DateHeaderHolder) header.holder).binding.firstText.getText().toString());
        assertEquals("02", ((DateHeaderHolder) header.holder).binding.secondText.getText().toString());

        Category category = new Category();
        category.setUuid("default");
        // Limited to default, the newer day's list holds only c.
        assertEquals(1, ((List<?>) open(category).adapter.items.get(1).content).size());
    }

    @Test
    public void reopenATodo() {
        done("default", "a", DAY1);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        assertEquals(0, page.binding.container.getChildCount());
        DoneActivity done = open(page.category);
        TodoItemView row = row(done, 1);
        row.binding.checkIcon.performClick();
        Ui.waitFor(() -> stored("a").getState() == 0);
        assertEquals(0, stored("a").getDoneTime());
        Ui.waitFor(() -> rows(page).contains("a"));
        assertEquals(null, row.getParent());
    }

    @Test
    public void longPressSetDoneDateAndDelete() {
        done("default", "a", DAY1);
        done("default", "b", DAY2);
        DoneActivity done = open(null);
        // Position 1 is the newer day's list, so this acts on b.
        row(done, 1).binding.itemContainer.performLongClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 counts from 0 here, so b moves to the same day as a, and the two groups merge
        // into one header and one list.
        picker.updateDate(2026, 2, 1);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(() -> done.adapter.items.size() == 2);
        assertEquals(new LocalDate(2026, 3, 1), new LocalDate(stored("b").getDoneTime()));

        row(done, 1).binding.itemContainer.performLongClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Ui.idle();
        assertEquals(1, App.instance.repository.session.todoDao.count());
    }

    @Test
    public void updatesAfterASaveElsewhere() {
        done("default", "a", DAY1);
        DoneActivity done = open(null);
        Todo b = done("default", "b", DAY2);
        // A save event makes the open list reload and pick up b, giving two headers and two lists.
        EventBus.getDefault().post(new SaveSuccessEvent(b, true));
        Ui.waitFor(() -> done.adapter.items.size() == 4);

        // A sort and a save close together: the second load reads the rows before the first is shown.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            // shown tracks the count the RecyclerView was told about through insert and remove
            // notifications, starting from the current four.
            int[] shown = {done.adapter.getItemCount()};
            done.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onItemRangeInserted(int start, int count) { shown[0] += count; }
                @Override public void onItemRangeRemoved(int start, int count) { shown[0] -= count; }
            });
            EventBus.getDefault().post(new RefreshDoneEvent());
            // c is done one day after DAY2, which adds a third day.
            Todo c = done("default", "c", DAY2 + (DAY2 - DAY1));
            EventBus.getDefault().post(new SaveSuccessEvent(c, true));
            Ui.idle();
            // Three days give six items, and the notifications must add up to the same six, so no
            // load was shown twice or left out.
            assertEquals(6, done.adapter.getItemCount());
            assertEquals(6, shown[0]);
        } finally {
            RxJavaHooks.reset();
        }
    }
}
