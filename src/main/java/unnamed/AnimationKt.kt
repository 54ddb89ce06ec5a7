/*
 * Builds animated Compose state for Dp and Float targets on top of one general function,
 * animateValueAsState. The typed helpers pick default specs and labels from bits of defaults and
 * move their changed bits to the positions the general function reads. The general function
 * remembers an Animatable, a channel of targets and an animation block across recompositions. Each
 * new target is sent into the channel after composition, and a launched effect animates towards
 * it.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter

/**
 * Shared default for animateFloatAsState; when it is chosen, a remembered spring with a 0.01
 * visibility threshold replaces it.
 */
public val defaultFloatSpec: SpringSpec<Float> = AnimationSpecs.spring(0.0f, null, 7)

public val dpSpec: SpringSpec<Dp> = AnimationSpecs.spring(0.0f, Dp(0.1f), 3)

public val intSizeSpec: SpringSpec<IntSize> = AnimationSpecs.spring(0.0f, IntSize(4294967297L), 3)

public fun animateDpAsState(
    targetValue: Float,
    animationSpec: FiniteAnimationSpec<Dp>?,
    label: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): State<*> {
    // Bit 2 of defaults picks dpSpec over the given spec and bit 4 picks the label "DpAnimation";
    // for example, defaults = 6 sets both.
    val spec: AnimationSpec<*>? = if ((defaults and 2) != 0) dpSpec else animationSpec
    val finalLabel = if ((defaults and 4) != 0) "DpAnimation" else label
    // Changed bits 4-6 move to 7-9 and bits 7-9 move to 13-15; the defaults of 8 drops the
    // visibility threshold in animateValueAsState.
    return animateValueAsState(
        Dp(targetValue),
        VectorConverters.dpConverter,
        spec,
        null,
        finalLabel,
        composer,
        ((changed shl 3) and 0x380) or ((changed shl 6) and 0xe000),
        8,
    )
}

public fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<*>?,
    label: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): State<*> {
    // The threshold is fixed at 0.01 and is passed on with the spec, because defaults of 0 below
    // keeps it.
    val visibilityThreshold: Float = 0.01f
    val finalLabel = if ((defaults and 8) != 0) "FloatAnimation" else label
    var spec = if ((defaults and 2) != 0) defaultFloatSpec else animationSpec
    // The spring is remembered inside its own replace group and is rebuilt only when nothing is
    // remembered yet or composer.changed reports the threshold as changed.
    if (spec === defaultFloatSpec) {
        composer.startReplaceGroup(1125558999)
        val thresholdChanged = composer.changed(0.01f)
        var remembered = composer.rememberedValue()
        if (thresholdChanged || remembered === Composer.Empty) {
            remembered = AnimationSpecs.spring<Float>(0.0f, visibilityThreshold, 3)
            composer.updateRememberedValue(remembered)
        }
        spec = remembered as SpringSpec<*>
        composer.endReplaceGroup()
    } else {
        // The other branch opens and closes an empty group with a different key, so each branch
        // has its own group.
        composer.startReplaceGroup(1125668925)
        composer.endReplaceGroup()
    }
    // Changed bits 10-12 move to 13-15.
    return animateValueAsState(
        targetValue,
        VectorConverters.floatConverter,
        spec,
        visibilityThreshold,
        finalLabel,
        composer,
        (changed shl 3) and 0xe000,
        0,
    )
}

/**
 * Reads its remembered slots in a fixed order (override state, Animatable, listener state, spec
 * state, channel, send lambda, animate block); rememberedValue hands out slots in sequence, so
 * reordering or skipping a step would hand each slot the wrong object.
 */
public fun animateValueAsState(
    targetValue: Any?,
    typeConverter: TwoWayConverter<*, *>,
    animationSpec: AnimationSpec<*>?,
    visibilityThreshold: Float?,
    label: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): State<*> {
    var threshold = visibilityThreshold
    // Bit 8 of defaults drops the threshold, so the Animatable and the spec keep their own.
    if ((defaults and 8) != 0) {
        threshold = null
    }
    val empty = Composer.Empty

    // A non-null value here replaces the animation's own state.
    var toolingOverride = composer.rememberedValue()
    if (toolingOverride === empty) {
        toolingOverride = SnapshotStates.mutableStateOf(null)
        composer.updateRememberedValue(toolingOverride)
    }
    val toolingOverrideState = toolingOverride as MutableState<*>

    var animatableHolder = composer.rememberedValue()
    if (animatableHolder === empty) {
        // Created once with the first target; later targets reach it only through the channel.
        animatableHolder = Animatable(targetValue, typeConverter, threshold)
        composer.updateRememberedValue(animatableHolder)
    }
    val animatable = animatableHolder as Animatable<*, *>

    val listenerState = SnapshotStates.rememberUpdatedState(null, composer)

    var spec = animationSpec
    // A SpringSpec whose visibilityThreshold differs is rebuilt with the same damping ratio and
    // stiffness, so the spec stops at the same threshold as the Animatable.
    if (threshold != null && spec is SpringSpec<*>) {
        if (spec.visibilityThreshold != threshold) {
            spec = SpringSpec(spec.dampingRatio, spec.stiffness, threshold)
        }
    }
    val specState = SnapshotStates.rememberUpdatedState(spec, composer)

    var channelHolder = composer.rememberedValue()
    if (channelHolder === empty) {
        channelHolder = Channels.channel(-1, 6, null)
        composer.updateRememberedValue(channelHolder)
    }
    val targetChannel = channelHolder as Channel<*>

    // The send lambda is rebuilt when the channel or the target instance changes and is recorded
    // as a side effect, so the target is sent only after composition is applied.
    val targetChanged = composer.changedInstance(targetChannel) or composer.changedInstance(targetValue)
    var sendTarget = composer.rememberedValue()
    if (targetChanged || sendTarget === empty) {
        sendTarget = TrySendLambda(targetChannel, targetValue, 0)
        composer.updateRememberedValue(sendTarget)
    }
    composer.recordSideEffect(sendTarget as () -> Unit)

    val effectChanged = composer.changedInstance(targetChannel) or
        composer.changedInstance(animatable) or
        composer.changed(specState) or
        composer.changed(listenerState)
    var animateBlock = composer.rememberedValue()
    // The animate block is rebuilt when the channel, the Animatable or either state object
    // changes, and it is given to the launched effect together with the channel.
    if (effectChanged || animateBlock === empty) {
        val block = AnimateToTargetLambda(targetChannel, animatable, specState, listenerState, null)
        composer.updateRememberedValue(block)
        animateBlock = block
    }
    Effects.launchedEffect(composer, targetChannel, animateBlock as Function2<*, *, *>)

    // Without an override, the caller sees the Animatable's own state.
    val overridden = toolingOverrideState.value as State<*>?
    return overridden ?: animatable.internalState
}
