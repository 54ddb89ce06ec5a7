package unnamed

import androidx.compose.ui.unit.Density

/**
 * Has a single method, so a lambda can supply the evaluation.
 */
fun interface TimeToFloatFunction {
    /**
     * Returns the float value for the given time and density.
     */
    fun evaluate(timeMillis: Long, density: Density): Float
}
