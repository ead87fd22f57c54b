/*
 * Abstract holder for a single Toolbar, set once in the constructor; ActivitySettingBindingImpl
 * passes it from slot 1 of its mapped array.
 */
package app.todo.core.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
