package app.data.greendao;

import android.content.Context;
import android.util.Log;

import com.selrarex.todomanager.data.local.AppWidgetDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class AppSchemaHelper extends DatabaseOpenHelper {

  public AppSchemaHelper(Context context, String name) {
    // 1001 is the version the open helper compares against a stored database to decide between
    // create and upgrade.
    super(context, name, 1001);
    
  }

  @Override
  public void onCreate(Database db) {
    Log.i("greenDAO", "Creating tables for schema version 1001");
    // The false flag issues a plain CREATE TABLE, which is valid here because onCreate runs only
    // for a new database.
    AppWidgetDao.createTable(db, false);
    StringBuilder sql = new StringBuilder();
    sql.append("CREATE TABLE ").append("");
    // Column names are quoted because ORDER and DESC are SQL keywords; numeric columns are NOT
    // NULL, text columns may be null.
    sql.append("\"CATEGORY\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"BG\" TEXT,\"DESC\" TEXT,\"UUID\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL );");
    db.execSQL(sql.toString());

    sql = new StringBuilder();
    sql.append("CREATE TABLE ").append("");
    sql.append("\"TODO\" (\"_id\" INTEGER PRIMARY KEY ,\"CONTENT\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL ,\"DONE_TIME\" INTEGER NOT NULL ,\"STATE\" INTEGER NOT NULL ,\"DESC\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"CATEGORY\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"UUID\" TEXT,\"HISTORY_TIME\" INTEGER NOT NULL );");
    db.execSQL(sql.toString());

  }
}
