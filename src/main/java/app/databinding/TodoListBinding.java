/*
 * Abstract holder for one LinearLayout field, recyclerView, set once in the constructor;
 * VhDoneContainerBinding supplies it from slot 1 of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TodoListBinding extends ViewDataBinding {
  public final LinearLayout recyclerView;

  public TodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
