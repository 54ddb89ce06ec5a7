package unnamed

import java.time.ZonedDateTime

/** A lobby banner and what tapping it does; [message] is the page it was fetched for. */
data class Banner(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val action: Action,
    val validFrom: ZonedDateTime?,
    val validTill: ZonedDateTime?,
    val pageLink: String?,
) {
    var message: String? = null

    sealed interface Action {
        data class Id(val id: Long) : Action
        data class Category(val slug: String) : Action
        data class Url(val url: String) : Action
        data object Page : Action
        data object Section : Action
        data object Screen : Action
        data object None : Action
    }
}
