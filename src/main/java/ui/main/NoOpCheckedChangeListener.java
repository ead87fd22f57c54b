/*
 * Checked-change listener that ignores every change; the MainActivity passed in is not stored.
 */
package ui.main;

import android.widget.CompoundButton;

import com.selrarex.todomanager.MainActivity;

public class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public NoOpCheckedChangeListener(MainActivity activity) {
    }

    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //no op.
    }
}
