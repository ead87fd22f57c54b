/*
 * Abstract holder for an ImageView, a PatternLockView and a TextView, each final and set once
 * after ViewDataBinding's constructor runs; a concrete subclass passes them in from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternLayoutBinding extends ViewDataBinding {
  public final ImageView fingerprintIcon;

  public final PatternLockView patternLockView;

  public final TextView hintText;

  public PatternLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fingerprintIcon, PatternLockView patternLockView, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintIcon = fingerprintIcon;
    this.patternLockView = patternLockView;
    this.hintText = hintText;
  }
}
