/*
 * Wraps a non-null File as a resource. The File is returned by get, counts as size 1, reports its
 * runtime class, and release does nothing.
 */
package unnamed;

import java.io.File;

public final class FileResource implements ResourceHolder {
    public final File file;

    @Override
    public final void release() {
        // Nothing to free for a plain file.
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    public FileResource(File file) {
        // Rejecting null here lets getResourceClass call getClass without its own check.
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }
}
