/*
 * A LinearLayout that inflates its text field layout into itself and gives access to the field,
 * its trimmed text, and a setter that places the cursor.
 */
package app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.databinding.InputViewBinding;

import androidx.databinding.DataBindingUtil;

import com.selrarex.todomanager.R;

public class InputView extends LinearLayout {

    public InputViewBinding binding;

    public InputView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.d3, this, true);
    }

    public String getContent() {
        // Leading and trailing spaces are removed, so "  a b " returns "a b".
        return binding.editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
        // Moves the cursor after the last character, e.g. setting "abc" puts it at index 3.
        binding.editText.setSelection(text.length());
    }
}
