/*
 * Events a language screen handles: the language changed, or an error with its throwable.
 */
package unnamed

sealed interface LanguageScreenEvent {
    data object OnLanguageChanged : LanguageScreenEvent
    data class ShowErrorView(val throwable: Throwable) : LanguageScreenEvent
}
