package unnamed

/**
 * Both the title and the subtitle are non-null strings.
 */
interface TitledItem {
    val title: kotlin.String
    val subtitle: kotlin.String
}
