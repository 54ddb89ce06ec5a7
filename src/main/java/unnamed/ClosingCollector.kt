package unnamed

class ClosingCollector<T>(
    fileSystem: FileSystem,
    path: Snapshot
) : FileReadSource<T>(fileSystem, path),
    FlowCollector<T> {

    override suspend fun collectClosing(value: T) {
        // Writing after close is logged as a failure and then skipped instead of opening the file.
        if (closed.get()) {
            Logger2.fail("This scope has already been closed.")
            return
        }

        fileSystem.open(path)
            .use { fileHandle ->
                fileHandle.sink().buffer().use { sink ->
                    ValueWriter.INSTANCE
                        .write(value, sink)
                    // Flushes while the sink is still open, before both are closed by use.
                    fileHandle.flush()
                }
            }
    }
}
