/*
 * Holds a context menu's status as Compose snapshot state, so reads in composition recompose when
 * it is set. Status is either the Closed singleton or Open at a specified offset.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

/**
 * Holds whether a context menu is closed or open at an offset.
 *
 * @param initialStatus The initial status of the menu.
 */
class MenuCallbacks(initialStatus: Status2 = Status2.Closed) {

    /** The current status of the [MenuCallbacks]. */
    var status by mutableStateOf(initialStatus)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MenuCallbacks) return false
        // Equality depends only on the current status, so it and the hash change whenever status
        // is set.
        return other.status == status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status})"
    }

    sealed class Status2 {
        class Open(val offset: Offset) : Status2() {
            init {
                // Constructing Open with an unspecified offset throws IllegalStateException, so
                // every Open carries a usable position.
                check(!offset.isUnspecified) {
                    "ContextMenuState.Status should never be open with an " +
                            "unspecified offset. Use ContextMenuState.Status.Closed instead."
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Open) return false

                // Two Open values are equal exactly when their offsets are equal.
                if (offset != other.offset) return false

                return true
            }

            override fun hashCode(): Int {
                return offset.hashCode()
            }

            override fun toString(): String {
                return "Open(offset=$offset)"
            }
        }

        /**
         * A single instance, so Closed compares by identity.
         */
        object Closed : Status2() {
            override fun toString(): String = "Closed"
        }
    }
}
