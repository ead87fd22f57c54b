package com.selrarex.todomanager.data.local;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Todo implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String content;
    private long createTime;
    private long updateTime;
    private long doneTime;
    private int state;
    private String desc;
    private int order;
    private String category;
    private int type;
    private String uuid;
    private long historyTime;

    @Generated
    public Todo(Long id, String content, long createTime, long updateTime, long doneTime, int state, String desc, int order, String category, int type, String uuid, long historyTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.doneTime = doneTime;
        this.state = state;
        this.desc = desc;
        this.order = order;
        this.category = category;
        this.type = type;
        this.uuid = uuid;
        this.historyTime = historyTime;
    }

    @Generated
    public Todo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getDoneTime() {
        return this.doneTime;
    }

    public void setDoneTime(long doneTime) {
        this.doneTime = doneTime;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getHistoryTime() {
        return this.historyTime;
    }

    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }

    @Override
    public Todo clone() throws CloneNotSupportedException {
        return (Todo) super.clone();
    }

}
