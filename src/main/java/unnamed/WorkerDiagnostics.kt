package unnamed

val DIAGNOSTICS_TAG: String = LogTags.withPrefix("DiagnosticsWrkr")

/**
 * Returns a table with the id, worker class, system id, state, unique names and tags of each given work entry.
 */
internal fun formatWorkInfos(
    itemRegistry: ItemRegistry,
    tagStore: WorkTagStore,
    systemIdStore: SystemIdStore,
    workInfos: List<WorkRecord>
): String = buildString {
    // The header columns follow the same order as the values appended for each row.
    append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
    workInfos.forEach { workInfo ->
        val workGenerationalId = workInfo.generationalId()
        // Prints "null" in the job id column when no system id is stored for this work.
        val schedulerId = systemIdStore.find(workGenerationalId)?.systemId
        val itemIds = itemRegistry.findItemsByKey(workInfo.id).joinToString(",")
        val tags = tagStore.tagsFor(workInfo.id).joinToString(",")
        // Each row starts on a new line and separates its columns with tabs.
        append("\n${workInfo.id}\t ")
            .append("${workInfo.workerClassName}\t ")
            .append("$schedulerId\t ")
            .append("${workInfo.state.name}\t ")
            .append("$itemIds\t ")
            .append("$tags\t")
    }
}
