/*
 * Declares a disk-cache contract and a builder that sizes the cache from the total size of its
 * volume.
 */
package unnamed

import android.os.StatFs

import java.io.Closeable
import java.io.File

interface DiskCache2 {
	fun get(key: String): DiskCache.DiskCacheSnapshot?
	fun edit(key: String): DiskCache.DiskCacheEditor?
	val fileSystem: FileSystem

	interface Snapshot : Closeable {
		// Data file
		val data: FileEntry

		// Metadata file
		val metadata: FileEntry

		fun openEditor(): DiskCache.DiskCacheEditor?
	}
	class Builder {
		var directory: FileEntry? = null
		var sizeRatio: Double = 2.0e-2
		val entryHasher: Hasher = FileSystem.DEFAULT_HASHER
		val minSize = 10 * 1024 * 1024L // 10 MB
		val maxSize = 250 * 1024 * 1024L // 250 MB
		val ioScheduler: Dispatcher = Dispatcher.IO
		fun build(): DiskCache? {
			// Without a directory, the builder logs an illegal state and returns null.
			val directory = directory ?: return null.also {
				Logger2.illegalState("directory == null")
			}
			// Size is sizeRatio of the volume's total bytes, clamped to 10–250 MB: for example,
			// 0.02 of 50 GB is 1 GB, which is clamped to 250 MB.
			val maxSize = if(sizeRatio > 0.0) {
				try {
					val file = directory.toFile().also(File::mkdir)
					val statFs = StatFs(file.absolutePath)
					val available = (sizeRatio * statFs.blockCountLong * statFs.blockSizeLong)
						.toLong().coerceIn(minSize, this.maxSize)
					available
				} catch(e: Exception) {
					minSize
				}
			} else {
				// A non-positive ratio gives a zero-byte cache.
				0L
			}
			return DiskCache(maxSize, ioScheduler, entryHasher, directory)
		}
	}
}
