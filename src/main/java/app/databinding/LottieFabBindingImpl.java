/*
 * Binds the animation-and-button layout under a FrameLayout root: one mapBindings pass finds eight
 * views by id and puts them in a nine-slot array, each is cast and handed to the base constructor,
 * and the root is tagged with this binding. There are no variables, so the binding state is just
 * the dirty-flag word: the constructor sets it to 1, hasPendingBindings() reports it, and
 * executeBindings() sets it to zero when the scheduled rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrarex.todomanager.R;

public class LottieFabBindingImpl extends LottieFabBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.co, 2);
        sViewsWithIds.put(R.id.la, 3);
        sViewsWithIds.put(R.id.et, 4);
        sViewsWithIds.put(R.id.f_, 5);
        sViewsWithIds.put(R.id.l9, 6);
        sViewsWithIds.put(R.id.l_, 7);
        // R.id.dz sits last, in slot 8, so the array size of 9 below must stay one more than the
        // highest slot.
        sViewsWithIds.put(R.id.dz, 8);
    }
    public final FrameLayout rootLayout;

    public LottieFabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private LottieFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's: the button comes from slot 8 and detailText
        // from slot 3, so any change to the slots means editing these casts too.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (LinearLayout) bindings[2]
                , (FloatingActionButton) bindings[8]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // One flag stays set, so hasPendingBindings() returns true until executeBindings() clears all flags.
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
