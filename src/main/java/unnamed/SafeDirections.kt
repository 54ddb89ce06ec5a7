package unnamed

import android.os.Bundle

/** A navigation to one destination of a graph with the arguments it takes. */
interface SafeDirections {
    val layoutId: Int

    fun toBundle(): Bundle
}
