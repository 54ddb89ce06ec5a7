/*
 * Returns the Choreographer for the calling thread from a suspending call.
 */
package unnamed

import android.view.Choreographer

class ChoreographerLoader {

    suspend fun load() = Choreographer.getInstance()
}
