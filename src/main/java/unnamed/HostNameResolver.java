/*
 * Background task that refreshes a HostnameCache with the local canonical host name and a new
 * expiry time.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class HostNameResolver implements Callable {
    public final HostnameCache cache;

    public HostNameResolver(HostnameCache hostnameCache) {
        this.cache = hostnameCache;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws UnknownHostException {
        HostnameCache hostnameCache = this.cache;
        try {
            hostnameCache.lock.getClass();
            hostnameCache.hostName = InetAddress.getLocalHost().getCanonicalHostName();
            // Expiry is now plus the cache's ttl, e.g. 1,000,000 ms plus a ttl of 5,000 gives
            // 1,005,000.
            hostnameCache.expiryMillis = System.currentTimeMillis() + hostnameCache.ttlMillis;
            return null;
        } finally {
            // Cleared in finally, so the flag returns to false even when the lookup throws and
            // name and expiry stay unchanged.
            hostnameCache.inProgress.set(false);
        }
    }
}
