/*
 * Serves game, plan and launch operations from a remote API and a local store. Most overrides
 * delegate straight to the store. A few call the API: createRequest and getPriceMap build their
 * results only from API responses. syncPlans copies remote display orders onto stored plans that
 * share an id. refreshItem lays remote detail fields over a stored item and writes back only when
 * something changed.
 */
package unnamed

class SubscriptionRepository(
    val api: CasinoApi,
    val dao: CasinoDataRepository,
    val settings: CategoryRepository,
) : AnchorBounds {
    companion object {
        @JvmStatic
        suspend fun syncPlans(repository: SubscriptionRepository, loaded: LoadedResult) {
            val brand = repository.settings.preferences.brand()
            // The loaded result supplies the language, partner, year and month, and the platform
            // is always "android".
            val providers = repository.api.getProviders(brand = brand, lng = loaded.lng(), partner = loaded.partner(), year = loaded.year(), month = loaded.month(), platform = "android").items()
            val plansFromDao = repository.dao.getPlans()
            // Stored plans with no provider of the same id are skipped. Matched plans keep their
            // local name and bonus, take the remote displayOrder, and are written back one at a
            // time. If several providers share an id, find uses the first. The list that map
            // returns is not used.
            plansFromDao.map { localPlan ->
                providers.find { it.id() == localPlan.id }?.let { remote ->
                    Provider(
                        id = localPlan.id,
                        name = localPlan.name,
                        bonus = localPlan.bonus,
                        displayOrder = remote.displayOrder()
                    )
                }?.let {
                    repository.dao.updatePlan(it)
                }
            }
        }
    }

    override suspend fun query(key: String, enabled: Boolean, id: Long, ageGroup: ImageInfo): Any? {
        return dao.query(key, enabled, id, ageGroup)
    }

    /**
     * Duplicates are removed by item equality and the first occurrence is kept, while
     * fetchUniqueByDate dedupes by id.
     */
    override suspend fun getUniqueItems(id: Long, count: Int): List<CasinoItemReview> {
        return dao.findItems(id, count)
            .let { dao.fetchItems(it).distinctBy { item -> item } }
    }

    override suspend fun createRequest(
        id: Long,
        name: String,
        code: String,
        useMobile: Boolean,
        token: String
    ): LaunchResult {
        val lang = AppSettings.instance.language()
        // The useMobile flag becomes 1 or 0, and the language is read from the global settings on
        // each call.
        val request = LaunchRequest(name, code, id, if (useMobile) 1 else 0, token, lang)

        return api.getLaunchUrl(request).let {
            LaunchResult(it.url(), it.details())
        }
    }

    override suspend fun removeById(id: Long): Any? =
        dao.removeById(id)

    override suspend fun loadByKey(key: String): Any? =
        dao.loadByKey(key)

    override suspend fun findById(id: Long): CasinoItemReview? =
        dao.findById(id)

    override suspend fun fetchItems(list: List<GameEntry>): List<CasinoItemReview> =
        dao.fetchItems(list)

    override suspend fun refreshItem(id: Long): CasinoItemReview? {
        // An item missing from the store yields null. An item without externalId is re-read from
        // the store with no API call.
        val current = dao.findById(id) ?: return null
        val secondaryId = current.externalId ?: return dao.findById(id)
        val update = api.getGame(secondaryId).let {
            // Identity, naming, images, categories, status, label and extra come from the stored
            // item. Descriptions, order, theme, reels, paylines (as a string), rtr, payout and
            // ribbon come from the remote game.
            CasinoItemReview(
                id = current.id,
                name = current.name,
                slug = current.slug,
                externalId = current.externalId,
                categoryIds = current.categoryIds,
                tags = current.tags,
                imageUrl = current.imageUrl,
                thumbnailUrl = current.thumbnailUrl,
                provider = current.provider,
                description = it.description,
                shortDescription = it.shortDescription,
                longDescription = it.longDescription,
                orderId = it.orderId,
                status = current.status,
                theme = it.theme,
                reels = it.reels,
                paylines = it.paylines.toString(),
                rtr = it.rtr,
                label = current.label,
                maxPayout = it.maxPayout,
                bottomRibbon = it.bottomRibbon,
                extra = current.extra
            )
        }
        // When the merged item equals the stored one, nothing is written and the stored instance
        // is returned.
        if (update == current) return current
        dao.updateItem(update)
        // Re-reading after the write returns what the store actually holds.
        return dao.findById(id)
    }

    /**
     * Each feed key is kept. The rtp entry is looked up by the id's string form, so a null id is
     * looked up under "null".
     */
    override suspend fun getPriceMap(id: Long?): Map<*, LiveCasinoGameInfo> =
        api.getCasinoFeed().mapValues { (_, live) ->
            live.rtpById()?.get(id.toString())?.let { rtp ->
                RtpInfo(
                    imageHost = rtp.imageHost(),
                    plainHost = rtp.plainHost()
                )
            }.let {
                // An entry is produced even when both the rtp info and the seats are absent,
                // leaving both fields null.
                LiveCasinoGameInfo(
                    rtpInfo = it,
                    seats = live.seats()?.let { seats ->
                        GameSeats(
                            total = seats.total,
                            taken = seats.taken,
                            open = seats.open
                        )
                    }
                )
            }
        }

    override suspend fun getAgeRestricted(): Any? =
        dao.findByAgeGroup(ImageInfo.UNDER21)

    override suspend fun enqueueUpdates(
        list: List<GameEntry>,
        index: Int
    ) {
        d11.f(l27.b) {
            // Only the ids of the entries are passed on, together with the unchanged index.
            val ids = list.map { it.id }

            dao.enqueueUpdates(
                ids = ids,
                index = index
            )
        }
    }

    override suspend fun fetchUniqueByDate(date: Long, filters: Filters): List<CasinoItemReview> {
        // Items with the same id collapse to the first one returned by the store.
        return dao.findByDate(date, filters).distinctBy { it.id }
    }
}
