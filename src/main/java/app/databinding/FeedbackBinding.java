/*
 * Abstract holder for the feedback screen's toolbar and two text fields, assigned once in the
 * constructor. ActivityFeedbackBindingImpl passes them in from its mapped array, where they occupy
 * slots 1, 2 and 3.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final EditText contentEdit;

  public final EditText emailEdit;

  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, EditText contentEdit, EditText emailEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentEdit = contentEdit;
    this.emailEdit = emailEdit;
  }
}
