/*
 * Exposes the views of one list-row layout: a LinearLayout container, a check ImageView and two
 * TextViews for content and description. The constructor forwards the root view and field count to
 * ViewDataBinding before storing them, and all four fields are final.
 */
package com.example.todo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTodoBinding extends ViewDataBinding {
  public final LinearLayout itemContainer;

  public final ImageView checkIcon;

  public final TextView contentText;

  public final TextView descText;

  public ItemTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, ImageView checkIcon, TextView contentText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.checkIcon = checkIcon;
    this.contentText = contentText;
    this.descText = descText;
  }
}
