package com.selrarex.todomanager.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.WidgetRemoteViewsFactory;

public class ListService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // widget_id falls back to 0, the same value as INVALID_APPWIDGET_ID.
        return new WidgetRemoteViewsFactory(this.getApplicationContext(), intent.getIntExtra(
                "widget_id", 0));
    }

}
