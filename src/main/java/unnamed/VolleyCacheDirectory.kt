/*
 * Resolves a volley subdirectory under an Android context's cache directory on the first
 * getVolleyCacheDir call and keeps it for later calls.
 */
package unnamed

import android.content.Context
import java.io.File

class VolleyCacheDirectory {
    var cacheDir: Any?
    val context: Any

    constructor(authDataSource: AuthDataSource, accountRepository: AccountRepository) {
        cacheDir = authDataSource
        context = accountRepository
    }

    constructor(context: Context) {
        cacheDir = null
        this.context = context
    }

    fun getVolleyCacheDir(): File {
        // The File is built only while cacheDir is still null; after that, every call returns the
        // same instance.
        if (cacheDir as File? == null) {
            cacheDir = File((context as Context).cacheDir, "volley")
        }
        return cacheDir as File
    }
}
