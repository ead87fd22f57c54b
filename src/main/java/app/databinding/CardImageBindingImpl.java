/*
 * Binds a card layout whose root is a FrameLayout. The views are found once by id, cast to their
 * types and stored, and the root is tagged with this binding. No variables are bound, so
 * executeBindings() only clears the dirty flags that the constructor sets before requestRebind()
 * schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

public class CardImageBindingImpl extends CardImageBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot in the mapBindings array, and slot 0 is the root, so R.id.co lands
        // in bindings[1] and becomes card.
        sViewsWithIds.put(R.id.co, 1);
        sViewsWithIds.put(R.id.f7, 2);
    }
    public final FrameLayout rootLayout;

    public CardImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 is the root plus the two ids above; a new id needs this raised, or
        // its slot index runs past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private CardImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
