package com.selrarex.todomanager.sort;

import static app.category.CategoryPageTest.page;
import static app.category.CategoryPageTest.rows;
import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import app.category.CategoryFragment;
import app.sort.TodoItemHolder;
import app.ui.adapter.ItemViewHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SortTest {

    @Test
    public void dragAndSaveTheOrder() {
        seed("default", "a", 0, 1);
        seed("default", "b", 0, 2);
        seed("default", "c", 0, 3);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        SortActivity sort = Ui.start(SortActivity.class, new Intent().putExtra("CATEGORY", page.category));
        Ui.waitFor(() -> sort.adapter.getItemCount() == 3);
        Ui.idle();
        RecyclerView list = sort.binding.recyclerView;
        assertEquals("c", ((Todo) sort.adapter.items.get(0).content).getContent());

        // drag "c" by its handle, with a finger, to below "a": past two rows
        TodoItemHolder holder = (TodoItemHolder) ((ItemViewHolder) list.findViewHolderForAdapterPosition(0)).holder;
        int[] at = new int[2];
        int[] origin = new int[2];
        holder.binding.dragHandle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + holder.binding.dragHandle.getWidth() / 2f;
        float y = at[1] - origin[1] + holder.binding.dragHandle.getHeight() / 2f;
        float below = y + list.getChildAt(2).getTop() - list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_MOVE, x, y + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 32, MotionEvent.ACTION_MOVE, x, below, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 48, MotionEvent.ACTION_UP, x, below, 0));
        Ui.idle();

        sort.binding.saveButton.performClick();
        assertFalse(sort.binding.saveButton.isEnabled());
        Ui.waitFor(sort::isFinishing);
        assertEquals("Order saved", ShadowToast.getTextOfLatestToast());
        List<Todo> stored = App.instance.repository.session.todoDao.queryBuilder().orderAsc(TodoDao.Properties.Order).list();
        assertEquals("b", stored.get(0).getContent());
        assertEquals("c", stored.get(2).getContent());
        assertEquals(2, stored.get(2).getOrder());
        assertTrue(stored.get(2).getUpdateTime() > 0);
        Ui.waitFor(() -> rows(page).equals(List.of("b", "a", "c")));
    }
}
