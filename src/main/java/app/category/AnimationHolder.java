/*
 * Grid cell for one animation file in the category background picker. It plays the named file and,
 * on tap, passes the file name to the callback that CategoryFragment.loadAnimations stores in the
 * item's "callback" attribute.
 */
package app.category;

import android.view.View;

import com.selrarex.todomanager.R;

import app.databinding.CardLottieBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import java.util.Map;

public class AnimationHolder extends ItemHolder<String> {

    /**
     * Set in bindViews; bind reads it to show the item's animation.
     */
    public CardLottieBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.cu;
    }

    @Override
    public void bindViews() {
        binding = CardLottieBinding.bind(itemView);
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map attrs = item.attrs;
                // The callback is fetched from the item's attributes at tap time, not at bind
                // time.
                Callback callback = (Callback) (attrs == null ? null : attrs.get("callback"));
                callback.onSelect(item.content);
            }
        });
    }

    @Override
    public void bind(ItemData<String> item) {
        binding.animationView.setAnimation(item.content);
    }

    public interface Callback {
        void onSelect(String file);
    }
}
