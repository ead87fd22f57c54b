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

        // drag "c" by its handle below "a"
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        TodoItemHolder holder = (TodoItemHolder) ((ItemViewHolder) first).holder;
        long now = SystemClock.uptimeMillis();
        holder.binding.dragHandle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(sort.dragCallback.onMove(list, first, list.findViewHolderForAdapterPosition(1)));
        assertTrue(sort.dragCallback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2)));
        sort.dragCallback.clearView(list, first);

        sort.binding.saveButton.performClick();
        assertFalse(sort.binding.saveButton.isEnabled());
        Ui.waitFor(sort::isFinishing);
        assertEquals("Order saved", ShadowToast.getTextOfLatestToast());
        List<Todo> stored = App.instance.daoSession.session.todoDao.queryBuilder().orderAsc(TodoDao.Properties.Order).list();
        assertEquals("b", stored.get(0).getContent());
        assertEquals("c", stored.get(2).getContent());
        assertEquals(2, stored.get(2).getOrder());
        assertTrue(stored.get(2).getUpdateTime() > 0);
        Ui.waitFor(() -> rows(page).equals(List.of("b", "a", "c")));
    }
}
