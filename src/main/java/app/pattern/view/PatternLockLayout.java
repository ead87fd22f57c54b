/*
 * Custom view that wraps a pattern-drawing widget and an optional fingerprint prompt, to either
 * set up a pattern or check one stored under pattern_lock_value in default shared preferences. In
 * setup mode, a first drawing of at least four dots is held in savedPattern, and a second matching
 * drawing is saved and reported through the callback. In unlock mode, each drawing is compared
 * with the stored value. When App.fingerprintAvailable is set, fingerprint authentication starts
 * on attach and is cancelled on detach, with its results handled by FingerprintAuthCallback.
 * Callers choose the mode with setMode and the listener with setCallback.
 */
package app.pattern.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import androidx.databinding.DataBindingUtil;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;

import org.apache.commons.lang3.StringUtils;
import app.databinding.PatternLayoutBinding;
import app.util.FingerprintAuthenticator;

import java.util.List;

public class PatternLockLayout extends FrameLayout {
  private static final String TAG = "AppPatternVIew";
  public static final int MODE_SETUP = 0;
  public static final int MODE_UNLOCK = 1;
  public PatternLockViewListener patternListener = new PatternLockViewListener() {
    @Override
    @SuppressLint("SetTextI18n")
    public void onComplete(List<PatternLockView.Dot> patternLockViewList) {
      // String built from the drawn dots in drawing order; this form is what gets stored and
      // compared.
      String patternId = PatternLockUtils.patternToString(binding.patternLockView, patternLockViewList);
      Log.d(TAG, "Pattern complete, mode: " + mode);
      // Modes other than setup and unlock ignore the drawing.
      if (mode != MODE_SETUP) {
        if (mode == MODE_UNLOCK) {
          String savePattern = preferences.getString("pattern_lock_value", "");
          if (StringUtils.equals(patternId, savePattern)) {
            Log.d(TAG, "success");
            // View mode 0 is used on every success path here and mode 2 on every failure path.
            binding.patternLockView.setViewMode(0);
            binding.hintText.setText("手势解锁成功");
            if (callback != null) {
              callback.onSuccess();
              // Both branches return, so a success never reaches the failure handling below, with
              // or without a callback.
              return;
            }
            return;
          }
          binding.patternLockView.setViewMode(2);
          binding.hintText.setText("手势解锁失败，请重试");
          startShakeAnimation(PatternLockLayout.this);
          // The 500 ms delay keeps the wrong state visible before the view's clearPattern() runs.
          binding.hintText.postDelayed(new Runnable() {
            public void run() {
              PatternLockLayout.this.binding.patternLockView.clearPattern();
            }
          }, 500);
        }
      } else if (StringUtils.isBlank(savedPattern)) {
        // First setup drawing: fewer than four dots is rejected. For example, a 3-dot drawing
        // shakes the hint and leaves savedPattern blank, so the next drawing is again treated as a
        // first attempt.
        if (patternLockViewList.size() < 4) {
          binding.patternLockView.setViewMode(2);
          binding.hintText.setText("请至少绘制4个点");
          startShakeAnimation(PatternLockLayout.this);
          binding.hintText.postDelayed(new Runnable() {
            public void run() {
              PatternLockLayout.this.binding.patternLockView.clearPattern();
            }
          }, 500);
          return;
        }
        // The first drawing is held in memory only; nothing is saved to preferences until a
        // confirmation matches.
        savedPattern = patternId;
        binding.hintText.setText("请再次绘制以确认");
        ObjectAnimator.ofFloat(binding.hintText, "alpha", new float[]{0.0f, 1.0f}).setDuration(1000).start();
        binding.hintText.postDelayed(new Runnable() {
          public void run() {
            PatternLockLayout.this.binding.patternLockView.clearPattern();
          }
        }, 500);
      } else if (StringUtils.equals(savedPattern, patternId)) {
        // The confirmation matches the first drawing, so it is persisted; apply() writes the
        // change asynchronously.
        preferences.edit().putString("pattern_lock_value", patternId).apply();
        binding.patternLockView.setViewMode(0);
        binding.hintText.setText("手势设置成功");
        if (callback != null) {
          callback.onSuccess();
        }
      } else {
        // Mismatch on confirmation: savedPattern is kept, so the next drawing is compared with the
        // same first drawing instead of starting over.
        binding.patternLockView.setViewMode(2);
        binding.hintText.setText("两次图案不一致，请重试");
        startShakeAnimation(PatternLockLayout.this);
        binding.hintText.postDelayed(new Runnable() {
          public void run() {
            PatternLockLayout.this.binding.patternLockView.clearPattern();
          }
        }, 500);
      }

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCleared() {

    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {

    }
  };
  public FingerprintManager fingerprintManager;
  public FingerprintAuthenticator fingerprintHelper;
  public PatternCallback callback;
  public SharedPreferences preferences;
  public PatternLayoutBinding binding;
  /**
   * First setup drawing waiting for confirmation; it stays blank until a valid first drawing is
   * made.
   */
  public String savedPattern;
  /**
   * Starts in setup mode until setMode changes it.
   */
  public int mode = MODE_SETUP;


  public PatternLockLayout(Context context) {
    super(context);
    // Inflates the layout as a child of this FrameLayout; binding has to exist before the listener
    // is added and before any hint text is set.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.d5, this, true);
    this.preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    this.binding.patternLockView.addPatternLockListener(this.patternListener);
    // Fingerprint objects are only created under this flag, and the attach and detach handlers
    // check the same flag before using fingerprintHelper.
    if (App.fingerprintAvailable) {
      this.fingerprintManager = getContext().getSystemService(FingerprintManager.class);
      this.fingerprintHelper = new FingerprintAuthenticator(this.fingerprintManager, new FingerprintAuthCallback(this));
      this.binding.fingerprintIcon.setVisibility(VISIBLE);
    }
  }

  /**
   * Static helper so the anonymous listener can shake the hint: translationX swings between ±25,
   * ±15 and ±6 and back to 0 over 1000 ms.
   */
  public static void startShakeAnimation(PatternLockLayout layout) {
    ObjectAnimator.ofFloat(layout.binding.hintText, "translationX",
        0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f).setDuration(1000).start();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Log.d(TAG, "onDetachedFromWindow: ");
    if (App.fingerprintAvailable) {
      FingerprintAuthenticator helper = this.fingerprintHelper;
      CancellationSignal signal = helper.cancellationSignal;
      // Cancels only once: setting the cancelled flag and clearing the signal stop a later detach
      // from cancelling again.
      if (signal != null && !helper.cancelled) {
        helper.cancelled = true;
        signal.cancel();
        helper.cancellationSignal = null;
      }
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (App.fingerprintAvailable) {
      // Starts fingerprint authentication each time the view is attached, matched by the cancel in
      // onDetachedFromWindow.
      this.fingerprintHelper.authenticate(null);
    }
  }

  public void setCallback(PatternCallback patternCallback) {
    this.callback = patternCallback;
  }

  @SuppressLint("SetTextI18n")
  public void setMode(int mode) {
    // Any value is stored, but an unknown one leaves the hint unchanged and makes onComplete
    // ignore drawings.
    this.mode = mode;
    switch (mode) {
      case MODE_SETUP:
        this.binding.hintText.setText("请绘制图案");
        return;
      case MODE_UNLOCK:
        if (App.fingerprintAvailable) {
          this.binding.hintText.setText("绘制图案或指纹解锁");
          return;
        } else {
          this.binding.hintText.setText("绘制图案以解锁");
          return;
        }
      default: break;
    }
  }

  /**
   * Told when a pattern is set, or a drawing or finger unlocks.
   */
  public interface PatternCallback {
    void onSuccess();
  }
}
