package unnamed

internal suspend fun CasinoRepository.statusUpdate(limit: Long, offset: Boolean, id: String, page: ImageInfo): List<CasinoItemReview> {
    // A zero limit (no category) takes every stored game instead of the category's; the ids are
    // deduplicated below.
    val ids = if (limit == 0L) {
        localSource.getGames().map { it.gameId }
    } else {
        database.getCategoryDao().getGameIds(limit, Int.MAX_VALUE)
    }

    return collectCategoryItems(id, HashSet<Long>(ids), page).mapNotNull { processItem(it) }
}
