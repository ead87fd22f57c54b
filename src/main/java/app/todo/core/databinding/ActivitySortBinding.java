/*
 * Abstract holder for the sort screen's Toolbar, RecyclerView and save Button, all final and set
 * in the constructor after ViewDataBinding's; ActivitySortBindingImpl supplies them in that order
 * from slots 1, 2 and 3.
 */
package app.todo.core.databinding;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySortBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final Button saveButton;

  public ActivitySortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView recyclerView, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }
}
