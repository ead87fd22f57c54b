/*
 * Renders each requested list widget. For every id it fills a RemoteViews. When a stored widget
 * record exists, it looks up that record's category by uuid, shows the category name, and wires
 * the header to MainActivity and the add button to RecordActivity. It then binds the list to
 * ListService keyed by the widget id, sets a broadcast template for item taps, pushes the views
 * and asks the manager to reload the list data.
 */
package com.selrarex.todomanager.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import app.data.greendao.AppRepository;
import com.selrarex.todomanager.broadcast.WidgetBroadcast;
import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.record.RecordActivity;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.query.QueryBuilder;

public class ListProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AppWidgetManager.getInstance(context);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.d8);

            AppRepository repository = App.instance.repository;
            AppWidget appWidget = repository.findAppWidget(appWidgetId);
            if(appWidget != null) {
                String categoryUuid = appWidget.getUuid();
                CategoryDao categoryDao = repository.session.categoryDao;
                QueryBuilder<Category> queryBuilder = categoryDao.queryBuilder();
                queryBuilder.where(CategoryDao.Properties.Uuid.eq(categoryUuid));
                queryBuilder.limit(1);
                Category category = queryBuilder.build().unique();
                // A category with uuid "default" and a blank name, such as "" or " ", shows the
                // string resource instead; any other category shows its stored name.
                String categoryName = StringUtils.equals(category.getUuid(), "default") && StringUtils.isBlank(category.getName())
                        ? context.getString(R.string.ad) : category.getName();
                views.setTextViewText(R.id.l5, categoryName);

                //点击标题跳转
                Intent headerIntent = new Intent(context, MainActivity.class);
                // Android ignores extras when comparing intents, so the uuid in the action keeps
                // each widget's PendingIntent distinct even though all of them use request code 0;
                // without it, FLAG_UPDATE_CURRENT would make them share one intent.
                headerIntent.setAction("WIDGET_" + appWidget.getUuid());
                headerIntent.putExtra("category_uuid", appWidget.getUuid());
                views.setOnClickPendingIntent(R.id.i1,
                        PendingIntent.getActivity(context, 0, headerIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                //点击添加按钮跳转录入界面
                Intent addIntent = new Intent(context, RecordActivity.class);
                addIntent.putExtra("CATEGORY", category);
                addIntent.setAction("WIDGET_" + appWidget.getUuid());
                views.setOnClickPendingIntent(R.id.f7,
                        PendingIntent.getActivity(context, 0, addIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }

            Intent serviceIntent = new Intent(context, ListService.class);
            serviceIntent.putExtra("widget_id", appWidgetId);
            //生成一个独一无二的intent,用于地方新的适配器
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.lr, serviceIntent);

            //点击列表项时发送广播
            Intent itemIntent = new Intent(context, WidgetBroadcast.class);
            itemIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
            // Request code appWidgetId keeps one template per widget, and fill-in intents set on
            // list rows are merged into it, so every item broadcast carries the widget id.
            views.setPendingIntentTemplate(R.id.lr, PendingIntent.getBroadcast(context, appWidgetId, itemIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Makes the list adapter reload its data, not just the layout.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lr);
        }

    }

}
