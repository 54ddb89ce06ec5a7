package unnamed

import com.pelvevan.domain.models.content.ContentUrlData

/**
 * The web pages' addresses for each language, as the operator's constants give them. The constants
 * are fetched each time, so [forceReload] changes nothing here.
 */
suspend fun PromotionApi.fetchContentUrls(forceReload: Boolean): List<ContentUrlData> =
    ConstantsMapper.map(getConstants()).contentUrls
