/*
 * Abstract holder for a Toolbar, a WebView and a ProgressBar, assigned once after
 * ViewDataBinding's constructor runs; ActivityWebBindingImpl supplies them from slots 1, 2 and 3
 * of its mapped array.
 */
package app.todo.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final WebView webView;

  public final ProgressBar progressBar;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
