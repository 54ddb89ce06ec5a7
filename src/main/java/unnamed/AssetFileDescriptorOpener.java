/*
 * Opens a content URI as an AssetFileDescriptor for ContentUriFetcher, reports that type through
 * getType and releases the descriptor in close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorOpener extends ContentUriFetcher {
    public AssetFileDescriptorOpener(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    public final Class<AssetFileDescriptor> getType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object open(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        // Mode "r" asks for read-only access. A null descriptor from the resolver goes to
        // SneakyErrors.throwFileNotFound with the URI and the message prefix, and null is returned
        // only if that helper returns.
        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            SneakyErrors.throwFileNotFound(uri, "FileDescriptor is null for: ");
            descriptor = null;
        }

        return descriptor;
    }

    @Override
    public final void close(Object resource) throws IOException {
        ((AssetFileDescriptor) resource).close();
    }
}
