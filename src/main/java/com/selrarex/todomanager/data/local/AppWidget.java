package com.selrarex.todomanager.data.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppWidget {

    @Id
    private Long id;
    private String uuid;
    private int appWidgetId;
    private int type;

    @Generated
    public AppWidget(Long id, String uuid, int appWidgetId, int type) {
        this.id = id;
        this.uuid = uuid;
        this.appWidgetId = appWidgetId;
        this.type = type;
    }

    @Generated
    public AppWidget() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAppWidgetId() {
        return this.appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
