/*
 * Opens the app database and upgrades older copies to schema version 1001 by adding the widget
 * table, leaving the other tables untouched.
 */
package app.data;

import android.content.Context;

import app.data.greendao.DbOpenHelper;
import app.util.LogUtil;

import com.selrarex.todomanager.data.local.AppWidgetDao;

import org.greenrobot.greendao.database.Database;

public class AppDbHelper extends DbOpenHelper {

  public AppDbHelper(Context context, String name) {
    super(context, name);
  }

  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    LogUtil.info("AppDBHelper", "onUpgrade: " + oldVersion + " -> " + newVersion);
    // Any database opened with an older version lacks the widget table; the true flag makes
    // creation skip it when it already exists.
    if (oldVersion < 1001) {
      AppWidgetDao.createTable(db, true);
    }
  }
}
