/*
 * Starts a fingerprint scan that reports to the caller's callback, but only when the device has
 * fingerprint hardware and at least one enrolled fingerprint; otherwise authenticate returns
 * without starting anything, so the callback never fires.
 */
package app.util;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintAuthenticator {

    public final FingerprintManager fingerprintManager;
    public final FingerprintManager.AuthenticationCallback authCallback;
    public CancellationSignal cancellationSignal;
    public boolean cancelled;

    public FingerprintAuthenticator(FingerprintManager fingerprintManager, FingerprintManager.AuthenticationCallback callback) {
        this.fingerprintManager = fingerprintManager;
        this.authCallback = callback;
    }

    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        if(!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) return;
        // Each attempt gets a fresh CancellationSignal, kept in the field so a holder of this
        // object can cancel the scan; the cancelled flag is reset with it.
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal,  0, authCallback, null);
    }
}
