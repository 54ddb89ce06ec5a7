package unnamed

import android.view.View

class ViewTagClearingLambda(private val owner: CompositionHost, private val view: View) {

    // Clears the view's host tag when waiting ends, as long as the tag still points at this host.
    suspend fun invoke(coroutineScope: TaskScope) {
        try {
            // The finally block runs even when the wait is cancelled, so the tag cleanup always
            // happens.
            awaitFirst(owner.state, StatePredicate(2, null))
        } finally {
            // The tag is cleared only while it still names this host, so a newer host's tag is
            // left alone.
            if (getCompositionHost(view) === owner) {
                view.setTag(2131427535, null)
            }
        }
    }

}
