package unnamed

/**
 * Both the title and the content language are non-null strings.
 */
interface TitledItem {
    val title: kotlin.String
    val contentLanguage: kotlin.String
}
