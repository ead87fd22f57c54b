/*
 * Binds the card-with-text layout: mapBindings finds four views by id under a FrameLayout root,
 * each is cast and passed to the base class, and the root is tagged with this binding. A dirty
 * flag set in the constructor and a scheduled rebind make hasPendingBindings() true until
 * executeBindings() sets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrarex.todomanager.R;

public class CardLottieTextBindingImpl extends CardLottieTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.co, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.lb, 3);
        // Slots run from 1 to 4, so the array needs 5 entries once the root at slot 0 is counted.
        sViewsWithIds.put(R.id.l7, 4);
    }
    public final FrameLayout rootLayout;

    public CardLottieTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private CardLottieTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type doesn't match its cast, say a plain View at R.id.lb, throws
        // ClassCastException here; a view absent from the layout leaves its slot null.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (CardView) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[3]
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
