/*
 * Base binding for a card with a Lottie animation and two text views, one of them an
 * AppCompatTextView. A subclass supplies all four views, which are kept in final fields, and
 * ViewDataBinding gets the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CardLottieTextBinding extends ViewDataBinding {
  public static final int NONE;

  public final LottieAnimationView animationView;

  public final CardView card;

  public final TextView textView;

  public final AppCompatTextView titleView;

  static {
    NONE = 0;
  }

  public CardLottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CardView card, TextView textView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.card = card;
    this.textView = textView;
    this.titleView = titleView;
  }
}
