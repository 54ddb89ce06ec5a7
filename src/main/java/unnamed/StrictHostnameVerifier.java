/*
 * Hostname verifier that passes the host, common names and subject alternative names to
 * HostnameVerifierBase.verifyHostname in strict mode, and reports its name as "STRICT".
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class StrictHostnameVerifier extends HostnameVerifierBase {
    public StrictHostnameVerifier() {}

    @Override
    public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        HostnameVerifierBase.verifyHostname(host, cns, subjectAlts, true);
    }

    @Override
    public final String toString() {
        return "STRICT";
    }

    public StrictHostnameVerifier(int marker) {}
}
