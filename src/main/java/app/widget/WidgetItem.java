/*
 * Serializable pair of a UUID and a title for one widget row.
 */
package app.widget;

import java.io.Serializable;

public class WidgetItem implements Serializable {

    public String uuid;
    public String title;

}
