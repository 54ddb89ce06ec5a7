/*
 * Walks an entry's children depth-first through the sx3 object, recursing where i(child).b is set,
 * then calling e on each child.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException

internal object RecursiveDeleter {

    fun deleteRecursively(fs: sx3, entry: FileEntry) {
        // A missing entry means nothing is done and no error is raised.
        val children: List<FileEntry> =
            try {
                fs.h(entry)
            } catch (e: FileNotFoundException) {
                return
            }

        // Only the first IOException is kept. The remaining children are still processed, and that
        // error is thrown at the end.
        var firstError: IOException? = null
        for (child in children) {
            try {
                if (fs.i(child).b) {
                    deleteRecursively(fs, child)
                }
                fs.e(child)
            } catch (e: IOException) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        firstError?.let { throw it }
    }
}
