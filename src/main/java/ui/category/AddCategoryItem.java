/*
 * Grid cell for the add-category card. bindViews binds the layout once and routes taps to the
 * OnClickCallback stored under the bound item's "callback" attribute; bind does nothing, because
 * the card shows no data.
 */
package ui.category;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

import app.databinding.CardImageBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import java.util.Map;

public class AddCategoryItem extends ItemHolder<String> {
    @Override
    public int getLayoutId() {
        return R.layout.cw;
    }

    public CardImageBinding binding;

    @Override
    public void bindViews() {
        binding = (CardImageBinding) ViewDataBinding.bind(null, itemView, R.layout.cw);
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "callback" attribute must be set; with no map or no entry, the call throws
                // NullPointerException.
                Map attrs = item.attrs;
                ((OnClickCallback) (attrs == null ? null : attrs.get("callback"))).onClick(v);
            }
        });
    }

    @Override
    public void bind(ItemData<String> data) {

    }

    public interface OnClickCallback {
        void onClick(View v);
    }
}
