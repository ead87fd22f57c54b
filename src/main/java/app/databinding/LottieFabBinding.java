/*
 * Base binding for a layout built around a Lottie animation and a floating action button, with a
 * container, two image views and three text views. Every view the subclass passes in is kept in a
 * final field, and the binding component, root and local field count go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LottieFabBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final LinearLayout container;

  public final FloatingActionButton fab;

  public final ImageButton imageButton;

  public final ImageView imageView;

  public final AppCompatTextView titleView;

  public final TextView subtitle;

  public final TextView detailText;

  public LottieFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout container, FloatingActionButton fab,
      ImageButton imageButton, ImageView imageView, AppCompatTextView titleView, TextView subtitle,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    // All eight views are stored exactly as given, and none is checked for null.
    this.animationView = animationView;
    this.container = container;
    this.fab = fab;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitle = subtitle;
    this.detailText = detailText;
  }
}
