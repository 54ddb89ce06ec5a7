/*
 * FilenameFilter that ignores the directory and accepts a file exactly when the wrapped
 * FilenameMatcher matches its name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class OwnerFilenameFilter implements FilenameFilter {
    public final FilenameMatcher owner;

    public OwnerFilenameFilter(FilenameMatcher filenameMatcher) {
        this.owner = filenameMatcher;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return this.owner.matches(name);
    }
}
