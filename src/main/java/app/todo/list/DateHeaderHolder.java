/*
 * List row holder that shows a LocalDate header in two text views: the day of month in one and the
 * year with the month in the other, both in the shared typeface.
 */
package app.todo.list;

import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

import app.databinding.TwoTextBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import org.joda.time.LocalDate;
import app.shared.ui.util.DrawableUtils;

public class DateHeaderHolder extends ItemHolder<LocalDate> {

    public TwoTextBinding binding;

    @Override
    public void bindViews() {
        // Must run before bind, which reads this binding.
        binding = (TwoTextBinding) ViewDataBinding.bind(null, itemView, R.layout.cx);
        binding.secondText.setTypeface(DrawableUtils.getTypeface());
        binding.firstText.setTypeface(DrawableUtils.getTypeface());
    }

    @Override
    public void bind(ItemData<LocalDate> data) {
        LocalDate date = data.content;

        binding.secondText.setText(date.toString("dd"));
        // The month pattern M is not zero-padded, unlike the two-digit dd above.
        binding.firstText.setText(date.toString("yyyy - M"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cx;
    }
}
