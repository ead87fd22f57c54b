/*
 * Holds final, typed references to three views of one layout (a status TextView, a Button and a
 * LottieAnimationView), so callers can skip view lookups. The constructor passes the root view and
 * field count to ViewDataBinding, then stores each view.
 */
package com.example.todo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityFingerBinding extends ViewDataBinding {
  public final TextView statusText;

  public final Button authButton;

  public final LottieAnimationView fingerLight;

  public ActivityFingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, Button authButton, LottieAnimationView fingerLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.authButton = authButton;
    this.fingerLight = fingerLight;
  }
}
