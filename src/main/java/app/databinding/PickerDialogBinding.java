/*
 * Abstract holder for a RecyclerView and two Buttons, assigned once in the constructor;
 * ViewBgSelectBinding supplies them in that order from slots 1, 2 and 3 of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerDialogBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Button close;

  public final Button clearPattern;

  public PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button close, Button clearPattern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.close = close;
    this.clearPattern = clearPattern;
  }
}
