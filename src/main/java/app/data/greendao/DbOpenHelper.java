/*
 * Concrete subclass of the schema helper that only passes context and name through.
 */
package app.data.greendao;

import android.content.Context;

public class DbOpenHelper extends AppSchemaHelper {

  public DbOpenHelper(Context context, String name) {
    super(context, name);
  }

}
