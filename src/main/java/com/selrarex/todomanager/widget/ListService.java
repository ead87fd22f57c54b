/*
 * Supplies the widget's list rows: each bind creates a WidgetRemoteViewsFactory with the
 * application context and the intent's widget_id, or INVALID_APPWIDGET_ID when it is missing.
 */
package com.selrarex.todomanager.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.WidgetRemoteViewsFactory;

public class ListService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(this.getApplicationContext(), intent.getIntExtra(
                "widget_id", AppWidgetManager.INVALID_APPWIDGET_ID));
    }

}
