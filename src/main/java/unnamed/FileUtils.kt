/*
 * Holds two file helpers: a recursive delete that reports overall success, and a resolver that
 * places the image_cache directory under a base directory.
 */
package unnamed

import java.io.File
import kotlin.IgnorableReturnValue

object FileUtils : BaseFileUtils() {
    @IgnorableReturnValue
    fun deleteRecursively(file: File): Boolean {
        // Children are visited before their directory, so each directory is empty when it is
        // deleted. A file already gone counts as success, and any failure makes the result false
        // without stopping the walk.
        val allSucceeded = file.walkBottomUp()
            .fold(true) { prevSuccess, src ->
                val success = src.delete() || !src.exists()
                prevSuccess && success
            }

        return allSucceeded
    }

    /**
     * For "image_cache", no separator or trailing colon is found, so prefixLength stays 0 and the
     * name is always appended to the base.
     */
    fun resolveCacheDirectory(context: File): File {
        val cacheDirectory = File("image_cache")

        val relativePath = cacheDirectory.path
        val separatorChar = File.separatorChar
        var prefixLength = 0
        val index = relativePath.indexOf(separatorChar, startIndex = 0)
        if (index == 0) {
            if (relativePath.length > 1 && relativePath[1] == separatorChar) {
                val second = relativePath.indexOf(separatorChar, startIndex = 2)
                if (second >= 0) {
                    val third = relativePath.indexOf(separatorChar, startIndex = second + 1)
                    prefixLength = if (third >= 0) third + 1 else relativePath.length
                } else {
                    prefixLength = 1
                }
            } else {
                prefixLength = 1
            }
        } else if (index > 0 && relativePath[index - 1] == ':') {
            prefixLength = index + 1
        } else if (index == -1 && relativePath.endsWith(':')) {
            prefixLength = relativePath.length
        }

        val isAbsolutePath = prefixLength > 0

        // A rooted cache path is returned as is; otherwise it is
        // appended to the given base directory.
        if (isAbsolutePath) return cacheDirectory

        val base = context.toString()
        // With '/' as separator, base "/data" gives "/data/image_cache". A base already ending in
        // the separator gets none added, and an empty base gives plain image_cache.
        val result = if (base.isEmpty() || base.endsWith(separatorChar)) {
            File(base + cacheDirectory)
        } else {
            File(base + separatorChar + cacheDirectory)
        }

        return result
    }
}
