/*
 * Base binding for a card layout: keeps the CardView that a subclass passes in and hands the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
  public static final int NONE;

  public final CardView card;

  static {
    NONE = 0;
  }

  public CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }
}
