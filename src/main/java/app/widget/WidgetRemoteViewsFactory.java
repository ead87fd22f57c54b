/*
 * Supplies the rows of a collection widget. It loads the widget's items by widget id when
 * constructed and again in onDataSetChanged. Each row is built as RemoteViews showing the item's
 * title. Each row's click supplies an intent aimed at WidgetBroadcast that carries the widget id
 * and the item's uuid.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.broadcast.WidgetBroadcast;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtil;

public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public List<WidgetItem> items = new ArrayList<>();
    public Context context;
    public int appWidgetId;

    public WidgetRemoteViewsFactory(Context context, int appWidgetId) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        items = AppUtil.loadWidgetItems(appWidgetId);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        // Reloading here keeps getCount and getViewAt reading the same list for each refresh the
        // host requests.
        items = AppUtil.loadWidgetItems(appWidgetId);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {
        WidgetItem item = items.get(i);

        // setOnClickFillInIntent only adds these extras to a pending-intent template that must be
        // set on the collection view for clicks to work.
        Intent fillInIntent = new Intent(context, WidgetBroadcast.class);
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        fillInIntent.putExtra("uuid", item.uuid);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.d9);
        rv.setTextViewText(R.id.l6, item.title);
        rv.setOnClickFillInIntent(R.id.co, fillInIntent);
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, and since hasStableIds is false the host does not track
        // rows by id across data changes.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
