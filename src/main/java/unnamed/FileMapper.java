/*
 * Reads a content URI through the context's ContentResolver and exposes the file's whole contents
 * as a read-only memory mapping.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {

    // Maps the whole file read-only; returns null when it cannot be opened or read.
    public static MappedByteBuffer openMappedFile(Context context, Uri fileUri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the stream after mapping. A mapping stays
        // valid after its channel is closed, so the returned buffer is still usable.
        try (ParcelFileDescriptor parcelFd = resolver.openFileDescriptor(fileUri, "r", null)) {
            if (parcelFd == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(parcelFd.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                long size = channel.size();

                // The mapping covers offset 0 up to the size read just before, so bytes appended
                // later are not visible. A size above Integer.MAX_VALUE makes map throw
                // IllegalArgumentException, which reaches the caller.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
