/*
 * Binds a layout whose LinearLayout root holds six views found by id. mapBindings fills a
 * seven-slot array once, each slot is cast to its view type and handed to the base constructor,
 * and the root is tagged with this binding. Because nothing is bound to variables,
 * executeBindings() only resets the dirty flags that the constructor sets before it requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

public class LinearFrameToolbarBindingImpl extends LinearFrameToolbarBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kq, 1);
        sViewsWithIds.put(R.id.i1, 2);
        sViewsWithIds.put(R.id.co, 3);
        sViewsWithIds.put(R.id.f_, 4);
        sViewsWithIds.put(R.id.l9, 5);
        // Six ids plus the root slot give the array size of 7 that mapBindings uses below.
        sViewsWithIds.put(R.id.l_, 6);
    }
    public final LinearLayout rootLayout;

    public LinearFrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private LinearFrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: R.id.co in slot 3 becomes
        // linearLayout and R.id.i1 in slot 2 becomes frameLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[2]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[6]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The keyed tag R.id.cw lets the binding be read back from the root view.
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // One flag stays set, so hasPendingBindings() reports pending work until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
