package unnamed

internal suspend fun CasinoRepository.statusUpdate(limit: Long, offset: Boolean, id: String, page: ImageInfo): List<CasinoItemReview> {
    // A zero limit calls setEnabled instead of updateStatus; the returned ids are deduplicated
    // below.
    val ids = if (limit == 0L) {
        localSource.setEnabled(offset)
    } else {
        localSource.updateStatus(offset, limit)
    }

    return collectCategoryItems(this, id, HashSet<Int>(ids), page).mapNotNull { processItem(it) }
}
