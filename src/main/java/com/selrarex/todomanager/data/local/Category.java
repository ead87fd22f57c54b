package com.selrarex.todomanager.data.local;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Category implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String name;
    private int order;
    private String bg;
    private String desc;
    private String uuid;
    private long createTime;
    private long updateTime;

    @Generated
    public Category(Long id, String name, int order, String bg, String desc, String uuid, long createTime, long updateTime) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.bg = bg;
        this.desc = desc;
        this.uuid = uuid;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public Category() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getBg() {
        return this.bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    @Override
    public Category clone() throws CloneNotSupportedException {
        return (Category) super.clone();
    }

    /** Two loads of the same row are equal: categories compare by value. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category that = (Category) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                order == that.order &&
                Objects.equals(bg, that.bg) &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(uuid, that.uuid) &&
                createTime == that.createTime &&
                updateTime == that.updateTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, order, bg, desc, uuid, createTime, updateTime);
    }

}
