package unnamed;

import io.sentry.ILogger;

import java.io.IOException;

/**
 * Serializes an object through the given writer.
 */
public interface JsonSerializer2 {
    /**
     * Writes this object through the writer; the logger receives any problems along the way.
     */
    void serialize(JsonWriter writer, ILogger logger) throws IOException;
}
