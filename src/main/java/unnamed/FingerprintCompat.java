/*
 * Deprecated helper around the platform FingerprintManager. The nested delegate looks up the
 * manager and queries it, while the outer class only holds a Context.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

@Deprecated
public final class FingerprintCompat {
    public final Context context;

    public FingerprintCompat(Context context) {
        this.context = context;
    }

    public static final class FingerprintDelegate {
        public static FingerprintManager getFingerprintManager(Context context) {
            // Returns null on devices that do not report the fingerprint feature, so callers must
            // check the result before using it.
            if (context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
                return context.getSystemService(FingerprintManager.class);
            }
            return null;
        }

        /**
         * The argument is cast to FingerprintManager, so any other type throws ClassCastException
         * and null throws NullPointerException.
         */
        public static boolean hasEnrolledFingerprints(Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
        }

        public static boolean isHardwareDetected(Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).isHardwareDetected();
        }
    }
}
