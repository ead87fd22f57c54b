/*
 * Gives typed, final access to five views of one editing layout: a toolbar, a state icon, two text
 * inputs and a category label. Each one is fixed at construction, after ViewDataBinding has
 * received the root view and local field count, so the references stay the same for the life of
 * the binding.
 */
package com.example.todo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final ImageView stateIcon;

  public final EditText contentEdit;

  public final EditText descEdit;

  public final TextView categoryText;

  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView stateIcon, EditText contentEdit, EditText descEdit, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.stateIcon = stateIcon;
    this.contentEdit = contentEdit;
    this.descEdit = descEdit;
    this.categoryText = categoryText;
  }
}
