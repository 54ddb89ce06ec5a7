package unnamed

import androidx.compose.runtime.State

/**
 * Forms a linked chain, so one check covers every watched state in it.
 */
class ChangeTracker(
    val watched: State<Any>,
    val next: ChangeTracker?
) {

    /**
     * Captured once at construction and used as the baseline for later checks.
     */
    val originalValue = watched.value

    // Identity comparison: any newly produced value counts as a change
    fun hasChanged(): Boolean =
        watched.value !== originalValue ||
                (next?.hasChanged() ?: false)
}
