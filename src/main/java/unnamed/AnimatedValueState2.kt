/*
 * Holds snapshot-backed state for a draggable value: min and max offsets taken from the
 * constructor, drag and settle offsets that start at zero, an expanded flag that starts false, and
 * a velocity tracker. Callers can read only two things, the derived fraction and the expanded
 * flag.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker

class AnimatedValueState2 internal constructor(
    scope: ContextHolder,
    settings: SettingsState,
    minOffset: Float,
    maxOffset: Float
) {

    private val scope: ContextHolder
    private val settingsState: SettingsState

    /**
     * Computed by a lambda that receives this instance; getDerivedFraction returns its current
     * value.
     */
    private val derivedFraction: LazyStateValue<Float> =
        SnapshotState.derivedStateOf(HalfSizeLambda(this));
    private val maxOffsetState: FloatValueState;
    private val minOffsetState: FloatValueState;
    private val dragOffset: FloatValueState;
    private val settleOffset: FloatValueState;
    private val expandedState: MutableState2<Boolean> = SnapshotState.mutableStateOf(false);
    private val velocityTracker: VelocityTracker = VelocityTracker();

    init {
        dragOffset = FloatValueState(0.0f);
        settleOffset = FloatValueState(0.0f);
        maxOffsetState = FloatValueState(maxOffset);
        minOffsetState = FloatValueState(minOffset);
        this.scope = scope;
        this.settingsState = settings;
    }

    fun getDerivedFraction(): Float {
        return derivedFraction.getValue();
    }

    fun isExpanded(): Boolean {
        return expandedState.value;
    }
}
