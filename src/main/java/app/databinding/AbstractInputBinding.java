/*
 * Abstract data-binding base for an input layout; concrete bindings pass the binding component,
 * root view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractInputBinding extends ViewDataBinding {

    public AbstractInputBinding(Object _bindingComponent, View _root, int localFieldCount, TextInputEditText titleEditText, ImageButton okButton) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
