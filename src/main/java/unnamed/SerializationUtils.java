/*
 * Small helpers used while building strings and writing map entries with a JSON stream writer and
 * a Sentry logger.
 */
package unnamed;

import io.sentry.ILogger;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public final class SerializationUtils {
    public static String appendValue(StringBuilder stringBuilder, float f, char c) {
        stringBuilder.append(f);
        stringBuilder.append(c);
        // Returns the builder's whole content, so "w=" plus 1.5f and 'x' gives "w=1.5x".
        return stringBuilder.toString();
    }

    public static void writeMapValue(ConcurrentHashMap concurrentHashMap, String str, JsonStreamWriter jsonStreamWriter, String str2, ILogger iLogger) throws IOException {
        // A missing key gives null to serialize; a null key throws, as ConcurrentHashMap does.
        Object obj = concurrentHashMap.get(str);
        // The written name can differ from the lookup key.
        jsonStreamWriter.name(str2);
        jsonStreamWriter.serialize(iLogger, obj);
    }
}
