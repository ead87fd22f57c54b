/*
 * Base binding for a layout with a toolbar, a frame, an inner linear layout, an image and two text
 * views. The constructor takes every view from the subclass, keeps the linear layout, frame,
 * toolbar and both texts in final fields, and passes the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LinearFrameToolbarBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView titleView;

  public final TextView textView;

  public LinearFrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView imageView, FrameLayout frameLayout, Toolbar toolbar,
      AppCompatTextView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.textView = textView;
  }
}
