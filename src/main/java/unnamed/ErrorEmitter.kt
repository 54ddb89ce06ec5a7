/*
 * Forwards each error to the screen's events as a ShowErrorView event.
 */
package unnamed

class ErrorEmitter(private val screen: FeatureToggleOwner) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        screen.events.emit(LanguageScreenEvent.ShowErrorView(e))
    }
}
