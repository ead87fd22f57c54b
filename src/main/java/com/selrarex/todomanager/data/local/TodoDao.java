package com.selrarex.todomanager.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TODO".
 */
public class TodoDao extends AbstractDao<Todo, Long> {

    public static final String TABLENAME = "TODO";

    /**
     * Properties of entity Todo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DoneTime = new Property(4, long.class, "doneTime", false, "DONE_TIME");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Order = new Property(7, int.class, "order", false, "ORDER");
        public final static Property Category = new Property(8, String.class, "category", false, "CATEGORY");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Uuid = new Property(10, String.class, "uuid", false, "UUID");
        public final static Property HistoryTime = new Property(11, long.class, "historyTime", false, "HISTORY_TIME");
    }

    public TodoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Todo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getDoneTime());
        // state goes into slot 6 as a long; it has no null case.
        stmt.bindLong(6, entity.getState());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        stmt.bindLong(8, entity.getOrder());

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
        // type fills slot 10; like order in slot 8, it is always bound.
        stmt.bindLong(10, entity.getType());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(11, uuid);
        }
        // historyTime takes the last slot, 12, which is ordinal 11 plus one.
        stmt.bindLong(12, entity.getHistoryTime());
    }

    /**
     * Same twelve bindings for the platform SQLiteStatement; keep it in step with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Todo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getDoneTime());
        stmt.bindLong(6, entity.getState());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        stmt.bindLong(8, entity.getOrder());

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
        stmt.bindLong(10, entity.getType());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(11, uuid);
        }
        stmt.bindLong(12, entity.getHistoryTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the id column is NULL; otherwise the stored long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Todo readEntity(Cursor cursor, int offset) {
        // With offset 0, state comes from column 5, category from column 8 and historyTime from
        // column 11. Changing offset moves all twelve reads together.
        Todo entity = new Todo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.getLong(offset + 2), // createTime
            cursor.getLong(offset + 3), // updateTime
            cursor.getLong(offset + 4), // doneTime
            cursor.getInt(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.getInt(offset + 7), // order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // category
            cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uuid
            cursor.getLong(offset + 11) // historyTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Todo entity, int offset) {
        // Overwrites all twelve fields of an existing instance, so stale values never survive a
        // reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setDoneTime(cursor.getLong(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrder(cursor.getInt(offset + 7));
        entity.setCategory(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setUuid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHistoryTime(cursor.getLong(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(Todo entity, long rowId) {
        // Copies the new rowid into the entity, so the following update() from callers hits this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Todo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Todo entity) {
        // Throws on a null entity; false only when the id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
