/*
 * Exposes one-shot Dismissed events through a SingleLiveEvent, which events aliases.
 */
package unnamed

class EventViewModel : BaseViewModel() {

    val eventFlow = SingleLiveEvent<Event>()
    val events = eventFlow

    sealed class Event {
        object Dismissed : Event()
    }
}
