/*
 * Opener for files as InputStreams: open creates a new FileInputStream per call, throwing
 * FileNotFoundException if it cannot open, and close expects one of those streams back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileInputStreamFetcher implements FileStreamLoader.Opener {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public final void close(Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }
}
