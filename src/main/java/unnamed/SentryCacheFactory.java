/*
 * Builds a Sentry cache backend rooted at the cache directory path read from androidOptions. Both
 * arguments are null-checked first. A missing or invalid path logs an error and returns null.
 * Otherwise a serializing queue, built from the options' serializer, logger, flush timeout and
 * queue size, backs the new CacheBackend.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;

public final class SentryCacheFactory implements CacheBackendFactory {
    public final io.sentry.android.core.w androidOptions;

    public SentryCacheFactory(io.sentry.android.core.w androidOptions) {
        this.androidOptions = androidOptions;
    }

    @Override
    public final CacheBackend createCacheBackend(ScopeHolder scopeHolder, SentryOptions options) {
        File file;
        Guards.requireNonNull(scopeHolder, "Scopes are required");
        Guards.requireNonNull(options, "SentryOptions is required");
        String cacheDirPath = this.androidOptions.a.getCacheDirPath();
        // Because || short-circuits, isValidCacheDir is never called with a null path.
        if (cacheDirPath == null || !CacheBackendFactory.isValidCacheDir(cacheDirPath, options.getLogger())) {
            options.getLogger().c(SentryLevel.ERROR, "No cache dir path is defined in options.");
            return null;
        }
        SerializingQueue cacheWriter = new SerializingQueue(scopeHolder, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
        ILogger logger = options.getLogger();
        file = new File(cacheDirPath);
        return new CacheBackend(logger, cacheDirPath, cacheWriter, file);
    }
}
