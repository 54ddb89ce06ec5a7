/*
 * Serialization contract for envelopes and JSON. It covers writing and reading envelopes over byte
 * streams, turning a concurrent map into a JSON string, and reading or writing values through
 * character readers and writers, with optional typed deserialization.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.concurrent.ConcurrentHashMap;

public interface JsonSerializer3 {
    void writeTo(Envelope envelope, OutputStream outputStream) throws IOException;

    String toJson(ConcurrentHashMap concurrentHashMap) throws IOException;

    Envelope readFrom(BufferedInputStream bufferedInputStream);

    Object parse(BufferedReader bufferedReader, Class cls, ValueDeserializer deserializer);

    <T> T fromJson(Reader reader, Class<T> cls);

    void writeValue(Object obj, BufferedWriter bufferedWriter) throws IOException;
}
