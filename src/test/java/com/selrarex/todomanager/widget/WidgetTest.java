package com.selrarex.todomanager.widget;

import static app.category.CategoryPageTest.category;
import static app.category.CategoryPageTest.page;
import static app.category.CategoryPageTest.rows;
import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.broadcast.WidgetBroadcast;
import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.TodoDao;
import com.selrarex.todomanager.record.RecordActivity;

import app.category.CategoryFragment;
import app.ui.adapter.ItemViewHolder;
import app.widget.WidgetConfigFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(context()));
    }

    static void record(String uuid, int widgetId) {
        App.instance.repository.session.appWidgetDao.insert(new AppWidget(null, uuid, widgetId, 0));
    }

    @Test
    public void configureAWidget() {
        category("work", "Work");
        seed("work", "w", 0, 1);
        ListConfigActivity config = Ui.start(ListConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        WidgetConfigFragment grid = config.listFragment;
        Ui.waitFor(() -> grid.adapter.getItemCount() == 2);
        Ui.idle();
        assertEquals(1, grid.adapter.items.get(1).todoCount);
        ((ItemViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(1)).holder.itemView
                .findViewById(R.id.co).performClick();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        AppWidget widget = App.instance.repository.findAppWidget(7);
        assertEquals("work", widget.getUuid());
        assertEquals(0, widget.getType());
    }

    @Test
    public void updateBuildsTheWidgetFromItsRecord() {
        int id = widgets().createWidget(ListProvider.class, R.layout.d8);
        assertEquals("", ((TextView) widgets().getViewFor(id).findViewById(R.id.l5)).getText().toString());

        int withRecord = id + 1;
        record("default", withRecord);
        assertEquals(withRecord, widgets().createWidget(ListProvider.class, R.layout.d8));
        View view = widgets().getViewFor(withRecord);
        assertEquals("Default", ((TextView) view.findViewById(R.id.l5)).getText().toString());
        view.findViewById(R.id.i1).performClick();
        Intent header = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("default", header.getStringExtra("category_uuid"));
        view.findViewById(R.id.f7).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("default", ((Category) add.getSerializableExtra("CATEGORY")).getUuid());
    }

    @Test
    public void rowsListTheOpenTodosInTheAppsOrder() {
        seed("default", "old", 0, 1);
        seed("default", "new", 0, 2);
        seed("default", "first", 1, 3);
        record("default", 3);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ListService.class)
                .onGetViewFactory(new Intent().putExtra("widget_id", 3));
        assertEquals(3, factory.getCount());
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            View row = factory.getViewAt(i).apply(context(), new FrameLayout(context()));
            titles[i] = ((TextView) row.findViewById(R.id.l6)).getText().toString();
        }
        assertEquals("new,old,first", String.join(",", titles));
        assertEquals(0, Robolectric.setupService(ListService.class).onGetViewFactory(new Intent().putExtra("widget_id", 4)).getCount());
    }

    @Test
    public void tapARowMarksItDone() {
        seed("default", "a", 0, 1);
        seed("default", "b", 0, 2);
        record("default", 5);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        context().sendBroadcast(new Intent(context(), WidgetBroadcast.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5).putExtra("uuid", "a"));
        Ui.waitFor(() -> rows(page).size() == 1);
        assertEquals("b", rows(page).get(0));
        assertEquals(1, App.instance.repository.session.todoDao.queryBuilder().where(TodoDao.Properties.Uuid.eq("a")).unique().getState());
    }
}
