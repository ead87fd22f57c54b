/*
 * Passes fingerprint authentication events on to the owning PatternLockLayout's hint text and
 * callback. Every event is ignored while the layout's mode is MODE_SETUP. Errors and help messages
 * fade in the text supplied by the system. A failed match sets a fixed string and shakes the hint.
 * A success sets another string and calls the layout's callback if one is set.
 */
package app.pattern.view;

import android.animation.ObjectAnimator;
import android.hardware.fingerprint.FingerprintManager;

import com.selrarex.todomanager.R;

import app.util.LogUtil;

import java.util.logging.Level;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
  public final PatternLockLayout owner;

  public FingerprintAuthCallback(PatternLockLayout patternLockLayout) {
    this.owner = patternLockLayout;
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errString) {
    if (this.owner.mode != PatternLockLayout.MODE_SETUP) {
      // Cancel errors are kept off the hint; the layout cancels the signal itself in
      // onDetachedFromWindow.
      if (FingerprintManager.FINGERPRINT_ERROR_CANCELED != errorCode) {
        // Alpha is reset to 0 first so the 500 ms animation fades the new text in from invisible.
        this.owner.binding.hintText.setAlpha(0.0f);
        this.owner.binding.hintText.setText(errString);
        this.owner.binding.hintText.animate().setDuration(500).alpha(1.0f).start();
      }
    }
  }

  @Override
  public void onAuthenticationFailed() {
    if (this.owner.mode != PatternLockLayout.MODE_SETUP) {
      LogUtil.log(Level.SEVERE, "AppPatternVIew", "onAuthenticationFailed", null);
      this.owner.binding.hintText.setText(R.string.ds);
      // Shakes the hint sideways over 1000 ms with shrinking steps, the same keyframes used by
      // PatternLockLayout.startShakeAnimation.
      ObjectAnimator.ofFloat(this.owner.binding.hintText, "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).setDuration(1000).start();
    }
  }

  @Override
  public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    if (this.owner.mode != PatternLockLayout.MODE_SETUP) {
      LogUtil.log(Level.SEVERE, "AppPatternVIew", "onAuthenticationHelp", null);
      this.owner.binding.hintText.setAlpha(0.0f);
      this.owner.binding.hintText.setText(helpString);
      this.owner.binding.hintText.animate().setDuration(500).alpha(1.0f).start();
    }
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    if (this.owner.mode != PatternLockLayout.MODE_SETUP) {
      this.owner.binding.hintText.setText(R.string.dp);
      // A null callback is allowed.
      if (this.owner.callback != null) {
        this.owner.callback.onSuccess();
      }
    }
  }
}
