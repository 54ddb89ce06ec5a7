/*
 * Wraps a DiskLruCache so callers can use any string key: each key is hashed before it reaches the
 * journal, and the journal's editors and snapshots are wrapped in small adapters. Each entry has
 * two files, index 0 for metadata and index 1 for data. A snapshot can become an editor through
 * openEditor, and an editor's commitAndGet returns a fresh snapshot.
 */
package unnamed

class DiskCache(
    maxSize: Long,
    cacheStrategy: CacheStrategy,
    fileSystem: FileSystem,
    directory: FileEntry,
) : DiskCache2 {
    val journal = DiskLruCache(maxSize, cacheStrategy, fileSystem, directory)

    override val fileSystem: FileSystem = fileSystem

    // Entries are stored under the SHA-256 hex digest of the key.
    override fun edit(s: String): DiskCacheEditor? {
        return journal
            .edit(
                ByteSequence
                    .encodeUtf8(s)
                    .digest("SHA-256")
                    .hex(),
            )?.let { DiskCacheEditor(it) }
    }

    /**
     * Uses the same hashing as edit, so every key maps to one 64-character hex name; it returns
     * null when the journal returns null.
     */
    override fun get(s: String): DiskCacheSnapshot? =
        journal
            .get(
                ByteSequence
                    .encodeUtf8(s)
                    .digest("SHA-256")
                    .hex(),
            )?.let { DiskCacheSnapshot(it) }

    class DiskCacheEditor(
        val editor: DiskLruCache.Editor,
    ) {
        fun metadata(): FileEntry = editor.file(0)

        fun commitAndGet(): DiskCacheSnapshot? = editor.commitAndGet()?.let { DiskCacheSnapshot(it) }
    }

    class DiskCacheSnapshot(
        val snapshot: DiskLruCache.Snapshot,
    ) : DiskCache2.Snapshot {
        override val metadata: FileEntry
            get() {
                // Reading either file after close throws IllegalStateException.
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.files[0]
            }

        override val data: FileEntry
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.files[1]
            }

        /**
         * Closes this snapshot before asking for an editor, and returns null when the journal
         * gives none.
         */
        override fun openEditor(): DiskCacheEditor? = snapshot.closeAndEdit()?.let { DiskCacheEditor(it) }

        override fun close() = snapshot.close()
    }
}
