/*
 * Serializes one client report into a byte array on demand: call() writes it through the given
 * serializer into an in-memory stream using Encoding.CHARSET and returns the stream's bytes.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class ClientReportEncoder implements Callable {
    public final JsonSerializer3 serializer;
    public final io.sentry.clientreport.b clientReport;

    public ClientReportEncoder(JsonSerializer3 serializer, io.sentry.clientreport.b clientReport) {
        this.serializer = serializer;
        this.clientReport = clientReport;
    }

    @Override
    public final Object call() throws IOException {
        JsonSerializer3 serializer = this.serializer;
        io.sentry.clientreport.b report = this.clientReport;
        // Try-with-resources closes the writer and stream even when writeValue throws, and the
        // IOException reaches the caller of call().
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(stream, Encoding.CHARSET))) {
            serializer.writeValue(report, bufferedWriter);
            return stream.toByteArray();
        }
    }
}
