/*
 * View model that publishes Dismiss or Confirm events through its events holder.
 */
package unnamed

class EventScreenModel : BaseViewModel() {
    val events = SingleLiveEvent<Event>()

    sealed class Event {
        object Dismiss: Event()
        object Confirm: Event()
    }
}
