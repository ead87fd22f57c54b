/*
 * Maps AppWidget objects to APP_WIDGET rows for greenDAO's AbstractDao, which drives inserts,
 * updates and loads through these overrides. Each column's position comes from its Property
 * ordinal: the bind slot is the ordinal plus one, and the cursor column is offset plus the
 * ordinal. So Properties, createTable, both bindValues and both readEntity methods must change
 * together. The id is the INTEGER PRIMARY KEY and is filled in from the rowid after insert.
 */
package com.selrarex.todomanager.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_WIDGET".
 */
public class AppWidgetDao extends AbstractDao<AppWidget, Long> {

    public static final String TABLENAME = "APP_WIDGET";

    /**
     * Properties of entity AppWidget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property AppWidgetId = new Property(2, int.class, "appWidgetId", false, "APP_WIDGET_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }

    public AppWidgetDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, SQLite rejects the
        // statement if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_WIDGET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, \"UUID\" TEXT, \"APP_WIDGET_ID\" INTEGER NOT NULL, \"TYPE\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppWidget entity) {
        // Null fields are skipped rather than bound, and a cleared slot writes NULL. Clearing
        // first stops the previous entity's uuid from being written again.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        // Both ints go into the NOT NULL columns as longs and always receive a value.
        stmt.bindLong(3, entity.getAppWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppWidget entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getAppWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppWidget readEntity(Cursor cursor, int offset) {
        // Reads are relative to offset, so the entity can sit anywhere in a wider cursor. With
        // offset 3, uuid is column 4 and type is column 6.
        AppWidget entity = new AppWidget( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.getInt(offset + 2), // appWidgetId
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, with the same null handling as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, AppWidget entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppWidgetId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AppWidget entity, long rowId) {
        // The new rowid becomes the entity's id, so a later update or delete targets the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppWidget entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppWidget entity) {
        // Unlike getKey, this dereferences the entity and so needs a non-null argument; a null id
        // means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as mutable to the base class, which lets updateKeyAfterInsert write the
        // new id into them.
        return true;
    }

}
