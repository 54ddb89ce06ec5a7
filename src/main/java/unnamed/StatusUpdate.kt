package unnamed

internal suspend fun CasinoRepository.findCategoryGames(categoryId: Long, refresh: Boolean, query: String, imageInfo: ImageInfo): List<CasinoItemReview> {
    // A zero category id (no category) takes every stored game instead of the category's; the ids are
    // deduplicated below.
    val ids = if (categoryId == 0L) {
        localSource.getGames().map { it.gameId }
    } else {
        database.getCategoryDao().getGameIds(categoryId, Int.MAX_VALUE)
    }

    return collectCategoryItems(query, HashSet<Long>(ids), imageInfo).mapNotNull { processItem(it) }
}
