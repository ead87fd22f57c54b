/*
 * Base binding for a layout with a toolbar and four text views; the subclass supplies all five
 * views, each is stored in a final field, and ViewDataBinding takes the component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView actionText;

  public ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView valueText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }
}
