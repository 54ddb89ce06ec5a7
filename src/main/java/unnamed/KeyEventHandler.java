/*
 * Pairs a static key-code check with a cache-file strategy whose fileFor() returns null for every
 * key and whose store() does nothing.
 */
package unnamed;

import android.view.KeyEvent;

import java.io.File;

public final class KeyEventHandler implements CacheFileStrategy {
    public static final boolean matchesKeyCode(int i, KeyEvent keyEvent) {
        return ((int) (Guards.keyCodeBits(keyEvent) >> 32)) == i;
    }

    @Override
    public File fileFor(CacheKey cacheKey) {
        return null;
    }

    @Override
    public void store(CacheKey cacheKey, CacheSink cacheSink) {
    }
}
