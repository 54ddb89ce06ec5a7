/*
 * Contract that processes a value together with a File and LoadOptions, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileProcessor<T> {
    boolean process(T toProcess, File file, LoadOptions request);
}
