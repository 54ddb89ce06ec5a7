/*
 * Joins prefix and errMsg with no separator and passes the result to ExtremePushLogger.logDebug
 * under the given tag.
 */
package unnamed;

public final class ErrorReporter2 {
    public static void reportError(String prefix, String errMsg, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(errMsg);
        ExtremePushLogger.logDebug(tag, sb.toString());
    }
}
