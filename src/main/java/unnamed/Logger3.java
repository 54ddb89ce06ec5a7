/*
 * A logging facade with a lazily created shared instance, a Logcat implementation that filters by
 * a minimum level, and a helper that builds "WM-" tags. On first use, getInstance creates a
 * LogcatLogger at DEBUG under LOCK. Callers then log through the five level methods.
 */
package unnamed;

import android.util.Log;

public abstract class Logger3 {
    public static final Object LOCK = new Object();
    /**
     * volatile, so an instance written inside the lock is seen by readers that return it after
     * leaving the lock.
     */
    public static volatile LogcatLogger instance;

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);

    public abstract void errorWithThrowable(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void warning(String tag, String message);

    public static final class LogcatLogger extends Logger3 {
        /**
         * Compared with the android.util.Log priorities (DEBUG 3, INFO 4, WARN 5, ERROR 6). A
         * message is written only when its level is at least minLevel, so with ERROR, debug, info
         * and warning are dropped.
         */
        public final int minLevel;

        public LogcatLogger(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public final void debug(String tag, String message) {
            if (minLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public final void error(String tag, String message) {
            if (minLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public final void errorWithThrowable(String tag, String message, Throwable throwable) {
            if (this.minLevel <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public final void info(String tag, String message) {
            if (minLevel <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public final void warning(String tag, String message) {
            if (minLevel <= Log.WARN) {
                Log.w(tag, message);
            }
        }
    }

    public static Logger3 getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LogcatLogger(Log.DEBUG);
            }
        }
        return instance;
    }

    // Prefixes the tag with "WM-" and keeps the result within 23 characters.
    public static String createLogTag(String tag) {
        int len = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // A tag of 20 or more characters keeps only its first 20, and "WM-" plus 20 gives 23; a
        // 25-character tag loses its last 5.
        if (len >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }
}
