/*
 * Grid cell that shows one category. bindViews binds the layout, sets the shared typeface once,
 * and wires taps and long presses to the CategoryItemCallback in the item's "callback" attribute,
 * passing the bound Category. bind fills in the title, the pending count and an optional animation
 * chosen from the category's background.
 */
package ui.category;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;

import app.databinding.CardLottieTextBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import java.util.Map;
import app.shared.ui.util.DrawableUtils;
import app.util.AppUtil;
import org.apache.commons.lang3.StringUtils;

public class CategoryItem extends ItemHolder<Category> {
    @Override
    public int getLayoutId() {
        return R.layout.cv;
    }

    public CardLottieTextBinding binding;

    @Override
    public void bindViews() {
        binding = (CardLottieTextBinding) ViewDataBinding.bind(null, itemView, R.layout.cv);
        binding.titleView.setTypeface(DrawableUtils.getTypeface());
        binding.textView.setTypeface(DrawableUtils.getTypeface());
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map attrs = item.attrs;
                ((CategoryItemCallback) (attrs == null ? null : attrs.get("callback"))).onCategoryClick(v, item.content);
            }
        });
        binding.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Map attrs = item.attrs;
                ((CategoryItemCallback) (attrs == null ? null : attrs.get("callback"))).onCategoryLongClick(v, item.content);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public void bind(ItemData<Category> data) {
        Category category = data.content;
        // The category whose uuid is "default" shows a fixed string title only while its own name
        // is blank; once it has a name, that name is shown.
        if (StringUtils.equals(category.getUuid(), "default") && StringUtils.isBlank(category.getName())) {
            binding.titleView.setText(R.string.ad);
        } else {
            binding.titleView.setText(category.getName());
        }
        binding.textView.setText(String.valueOf(data.todoCount));
        if (AppUtil.isAnimationBg(category.getBg())) {
            binding.animationView.setAnimation(AppUtil.getAnimationFile(category.getBg()));
            binding.animationView.playAnimation();
            binding.animationView.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so a non-animated background must clear and hide any animation
            // left from an earlier category.
            binding.animationView.clearAnimation();
            binding.animationView.setVisibility(View.GONE);
        }
    }

    public interface CategoryItemCallback {
        void onCategoryClick(View v, Category category);

        void onCategoryLongClick(View v, Category category);
    }
}
