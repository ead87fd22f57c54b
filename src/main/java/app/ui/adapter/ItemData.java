package app.ui.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * ItemData
 */

public class ItemData<T> {

    public T content;
    public int todoCount;

    public Class<?> holderClass;

    public Map<String, Object> attrs;

    public ItemData(T t) {
        content = t;
    }

    /**
     * attrs stays null until the first put, so readers must allow a null map; putting a key again
     * replaces the earlier value.
     */
    public ItemData<T> putAttr(String key, Object obj) {
        if (null == attrs) {
            attrs = new HashMap<>();
        }
        attrs.put(key, obj);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemData itemData = (ItemData) o;

        if (todoCount != itemData.todoCount) return false;
        if (content != null ? !content.equals(itemData.content) : itemData.content != null)
            return false;
        if (holderClass != null ? !holderClass.equals(itemData.holderClass) : itemData.holderClass != null) return false;
        return attrs != null ? attrs.equals(itemData.attrs) : itemData.attrs == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + todoCount;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (holderClass != null ? holderClass.hashCode() : 0);
        result = 31 * result + (attrs != null ? attrs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemData{" +
                "id=" + 0 +
                ", type=" + 0 +
                ", content=" + content +
                ", check=" + false +
                ", boolParam1=" + false +
                ", boolParam2=" + false +
                ", boolParam3=" + false +
                ", boolParam4=" + false +
                ", boolParam5=" + false +
                ", intParam1=" + todoCount +
                ", intParam2=" + 0 +
                ", intParam3=" + 0 +
                ", stringParam1='" + null + '\'' +
                ", tag='" + null + '\'' +
                ", vh=" + holderClass +
                ", attrs=" + attrs +
                '}';
    }
}
