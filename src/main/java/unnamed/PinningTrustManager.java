/*
 * Accepts a server certificate chain only after three checks in order. The auth type must be one
 * of four allowed names, every default platform trust manager must accept the chain, and the leaf
 * certificate's public key must appear in the pinned set. checkServerTrusted runs these checks and
 * turns any IOException into a CertificateException.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {
    public final Set<String> pinnedKeys;
    /**
     * This is the same set object as pinnedKeys. Only this field is read during the checks, and
     * its entries must be uppercase hex to match.
     */
    public final Set<String> pins;

    public PinningTrustManager(Set<String> set) {
        this.pinnedKeys = set;
        this.pins = set;
    }

    public final void verifyServerCertificate(X509Certificate[] x509CertificateArr, String str) throws CertificateException, IOException {
        if (x509CertificateArr == null) {
            ArgumentChecks.throwIllegal("checkServerTrusted: X509Certificate array is null");
        } else if (x509CertificateArr.length <= 0) {
            ArgumentChecks.throwIllegal("checkServerTrusted: X509Certificate is empty");
        } else {
            // Matching ignores case, so ecdhe_rsa passes; a null authType fails.
            if (!(str != null && (str.equalsIgnoreCase("RSA") || str.equalsIgnoreCase("ECDHE_RSA") || str.equalsIgnoreCase("ECDHE_ECDSA") || str.equalsIgnoreCase("GENERIC")))) {
                throw new CertificateException("checkServerTrusted Failure: AuthType is not allowed");
            }
            try {
                TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");
                // A null KeyStore makes the factory use the platform's default trust store.
                instance.init((KeyStore) null);
                for (TrustManager x509TrustManagerExtensions : instance.getTrustManagers()) {
                    new X509TrustManagerExtensions((X509TrustManager) x509TrustManagerExtensions).checkServerTrusted(x509CertificateArr, str, "");
                }
            } catch (Exception e) {
                // Any failure in the platform checks, including a failed cast to X509TrustManager,
                // is rethrown as a CertificateException that wraps it.
                throw new CertificateException(e);
            }
            // The leaf certificate's public key, hex encoded, is compared against the pinned set
            Key publicKey = x509CertificateArr[0].getPublicKey();
            // Signum 1 reads the encoded key as a positive number, so leading zero bytes vanish.
            // For example, bytes 00 0A FF give aff, which is looked up as AFF.
            String bigInteger = new BigInteger(1, publicKey.getEncoded()).toString(16);
            Set<String> set = this.pins;
            // With a null set, only an error is logged and no key comparison takes place.
            if (set == null) {
                AppLogger.logError(PinningLogTag.class.getSimpleName(), "Public key set as null, so public key checking is disabled!");
            } else if (!set.contains(bigInteger.toUpperCase())) {
                StateFlowFactory2.throwIoError("checkServerTrusted: Expected public key: ", this.pins, ", got public key:", bigInteger);
            }
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        try {
            verifyServerCertificate(x509CertificateArr, str);
        } catch (IOException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
