/*
 * View model that publishes Cancelled through a single-delivery live event.
 */
package unnamed

class ScreenEventHost : BaseViewModel4() {
    sealed class Event {
        object Cancelled : Event()
    }

    val events = SingleLiveEvent<Event>()
}
