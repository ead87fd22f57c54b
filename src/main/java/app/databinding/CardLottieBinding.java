/*
 * Base binding for a card that holds a Lottie animation. It stores the animation view and card
 * passed by a subclass, and bind() attaches a binding to a view that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrarex.todomanager.R;

public abstract class CardLottieBinding extends ViewDataBinding {
  public static final int NONE;

  public final LottieAnimationView animationView;

  public final CardView card;

  static {
    NONE = 0;
  }

  public CardLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.card = card;
  }

  public static CardLottieBinding bind(View view) {
    // Calls ViewDataBinding.bind with no binding component and layout R.layout.cu.
    return bind(null, view, R.layout.cu);
  }
}
