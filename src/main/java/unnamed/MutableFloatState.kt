package unnamed

import androidx.compose.runtime.MutableState

/**
 * A mutable state of [Float].
 *
 * @see MutableState
 */
interface MutableFloatState : MutableState<Float>, ValueHolder11<Float> {
    /**
     * Wrapped value of mutable float state.
     */
    override var value: Float
        get() = floatValue
        set(value) { updateFloat(value) }


    /**
     * All writes made through value pass through here and then go on to setFloat.
     */
    fun updateFloat(value: Float) {
        setFloat(value)
    }

    val floatValue: Float

    fun setFloat(value: Float)
}
