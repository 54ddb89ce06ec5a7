package unnamed

/** The look of a status card: an error or a success. */
enum class StatusType { ERROR, SUCCESS }

/** What a [StatusCardView] shows: its look, a progress ring or the type's icon, a message, and what a tap does. */
open class StatusCardState(
    val type: StatusType,
    val progressVisible: Boolean,
    val message: String,
    val onClick: () -> Unit,
)

/** The kinds of bar an info bar layout shows; an info bar is drawn as a status card of [statusType]. */
enum class InfoBarType(val statusType: StatusType) { INFO(StatusType.ERROR) }

/**
 * One bar of an [com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView], under [infoId]; a tap
 * runs [callback] only when the bar [isDismissable].
 */
class InfoBarRequest(
    @JvmField val infoId: String,
    val infoType: InfoBarType,
    val text: String,
    val isDismissable: Boolean,
    val callback: () -> Any?,
) : StatusCardState(infoType.statusType, false, text, { if (isDismissable) callback() })
