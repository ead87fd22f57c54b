/*
 * Abstract holder for a single EditText, set once in the constructor; ViewEdittextBinding fills it
 * from slot 1 of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

public abstract class InputViewBinding extends ViewDataBinding {
  public final EditText editText;

  public InputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
