/*
 * Binds the main layout to ActivityMainBinding through a six-slot array from mapBindings: slots 1
 * to 5 become the drawer, toolbar, navigation view, tab layout and pager, and slot 0 is cast to
 * DrawerLayout as the root. Construction sets the dirty flag and requests a rebind, and
 * executeBindings just clears the flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.selrarex.todomanager.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.kq, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    public final DrawerLayout rootLayout;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[1]
                , (Toolbar) bindings[2]
                , (NavigationView) bindings[3]
                , (SmartTabLayout) bindings[4]
                , (ViewPager) bindings[5]
                );
        this.rootLayout = (DrawerLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // This runs after the field initialiser, so it overrides the all-ones default; 1 is
            // nonzero and counts as pending.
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
        // Reads the flag under the same monitor that executeBindings writes it under, so a clear
        // made on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
