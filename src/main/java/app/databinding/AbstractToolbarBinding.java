/*
 * Abstract data-binding base that exposes a layout's Toolbar as a final field; the subclass passes
 * the mapped views in, and ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public AbstractToolbarBinding(Object _bindingComponent, View _root, int localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, localFieldCount);
        this.toolbar = toolbar;
    }
}
