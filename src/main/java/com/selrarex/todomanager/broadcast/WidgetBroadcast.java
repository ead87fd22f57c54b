package com.selrarex.todomanager.broadcast;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import app.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A tapped widget row: its todo ("uuid") is marked done, and that widget's list reloads.
 */
public class WidgetBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to INVALID_APPWIDGET_ID when the intent carries no widget id.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        TodoDao todoDao = App.instance.repository.session.todoDao;
        // limit(1) keeps unique() from failing on duplicate uuids; unique() gives null when no row
        // matches.
        Todo todo = todoDao.queryBuilder().where(TodoDao.Properties.Uuid.eq(intent.getStringExtra("uuid"))).limit(1).unique();
        if (todo != null) {
            todo.setState(1);
            long now = System.currentTimeMillis();
            todo.setUpdateTime(now);
            todo.setDoneTime(now);
            todoDao.update(todo);
        }
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.lr);
        EventBus.getDefault().post(new RefreshEvent());
    }
}
