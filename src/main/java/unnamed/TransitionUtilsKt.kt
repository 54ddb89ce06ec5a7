/*
 * Composable helpers that create, remember and drive Compose Transition objects and their child
 * animations, each pairing a remembered object with a remembered disposable effect. Each helper
 * reads remembered slots in a fixed order, so its sequence of changed, rememberedValue and
 * updateRememberedValue calls must be the same on every recomposition. createTransitionAnimation
 * builds a TransitionAnimation and passes it to updateAnimatedValue, which pushes new values
 * depending on whether the transition is seeking. A lazily started StateObserver is shared through
 * transitionHolder.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.Transition
import androidx.compose.animation.TransitionEffect
import androidx.compose.animation.core.TwoWayConverter

@JvmField
val transitionDisposer = TransitionDisposer
/**
 * LazyThreadSafetyMode.NONE leaves the first access unsynchronized, so the holder must be
 * initialized from a single thread.
 */
@JvmField
val transitionHolder = lazy(LazyThreadSafetyMode.NONE, TransitionHolderInit)
object TransitionHolderInit: Function0<StateObserver> {
    override fun invoke(): StateObserver {
        return StateObserver(ObserverChangeExecutor).apply { start() }
    }
}
object TransitionDisposer : Function1<SeekableState, Unit> {
    override fun invoke(state: SeekableState) {
        // Hands the state and transitionDisposer itself to the shared observer; the first call
        // triggers the lazy creation and start above.
        transitionHolder.value.observeReads(state, transitionDisposer, null)
    }
}

fun <S, T, V : AnimationVector> Transition<S>.updateAnimatedValue(
    transitionAnimation: Transition<S>.TransitionAnimation<T, V>,
    initialValue: T,
    targetValue: T,
    spec: AnimSpec<T>,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(867041821)
    // Each parameter owns a bit field in changed. When the caller left a field at zero, the
    // composer is asked, and 4 (changed) or 2 (unchanged), shifted into that field, is merged into
    // dirty.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(this)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(transitionAnimation)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The 0x200 bit selects changedInstance over changed for initialValue; 0x1000 and 0x8000
        // do the same for targetValue and spec.
        val initialChanged = if ((changed and 0x200) == 0) {
            restartComposer.changed(initialValue)
        } else {
            restartComposer.changedInstance(initialValue)
        }
        dirty = dirty or (if (initialChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val targetChanged = if ((changed and 0x1000) == 0) {
            restartComposer.changed(targetValue)
        } else {
            restartComposer.changedInstance(targetValue)
        }
        dirty = dirty or (if (targetChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        val specChanged = if ((changed and 0x8000) == 0) {
            restartComposer.changed(spec)
        } else {
            restartComposer.changedInstance(spec)
        }
        dirty = dirty or (if (specChanged) 16384 else 8192)
    }
    // The body is skipped only when bit 0 is clear and all five fields report unchanged:
    // 2|16|128|1024|8192 is 9362, so masking with 0x2493 yields 9362 and the comparison is false.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // While seeking, both the initial and target values are replaced; otherwise only the
        // target value and spec are passed on.
        if (isSeeking()) {
            transitionAnimation.updateInitialAndTargetValue(initialValue, targetValue, spec)
        } else {
            transitionAnimation.updateTargetValue(targetValue, spec)
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // On restart the function calls itself with the captured arguments and with changed having
        // bit 0 set, passed through ChangedFlags.update.
        scope.block = { nextComposer: Composer, _: Int ->
            updateAnimatedValue(
                transitionAnimation,
                initialValue,
                targetValue,
                spec,
                nextComposer,
                ChangedFlags.update(changed or 1)
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <S, T, V : AnimationVector> rememberDeferredAnimation(
    transition: Transition<S>,
    converter: TwoWayConverter<T, V>,
    label: String,
    composer: Composer,
    changed: Int,
    defaults: Int
): Transition<S>.DeferredAnimation<T, V> {
    var animationLabel = label
    // Bit 2 of defaults swaps in the default label text.
    if ((defaults and 2) != 0) {
        animationLabel = "DeferredAnimation"
    }
    val transitionChanged = composer.changed(transition)
    var remembered = composer.rememberedValue()
    // A new DeferredAnimation is built only on first composition or when a different transition is
    // passed.
    if (transitionChanged || remembered === Composer.Empty) {
        remembered = transition.DeferredAnimation(converter, animationLabel)
        composer.updateRememberedValue(remembered)
    }
    val deferredAnimation = remembered as Transition<S>.DeferredAnimation<T, V>
    val keysChanged = composer.changed(transition) or composer.changedInstance(deferredAnimation)
    var effect = composer.rememberedValue()
    // The disposal effect is rebuilt when either the transition or the animation instance changes;
    // disposableEffect itself is keyed on the animation.
    if (keysChanged || effect === Composer.Empty) {
        effect = { _: EffectScope -> DeferredAnimationDisposal(transition, deferredAnimation) }
        composer.updateRememberedValue(effect)
    }
    Effects.disposableEffect(deferredAnimation, effect as (EffectScope) -> DisposeResult, composer)
    // While seeking, the animation's ends are recomputed from the current segment's initial and
    // target states, and its spec from that segment; with no data, nothing is updated.
    if (transition.isSeeking()) {
        val data = deferredAnimation.data.value
        if (data != null) {
            data.animation.updateInitialAndTargetValue(
                data.targetValueByState.invoke(transition.segment.initialState),
                data.targetValueByState.invoke(transition.segment.targetState),
                data.transitionSpec.invoke(transition.segment)
            )
        }
    }
    return deferredAnimation
}

@Suppress("UNCHECKED_CAST")
fun <S, T, V : AnimationVector> createTransitionAnimation(
    transition: Transition<S>,
    initialValue: T,
    targetValue: T,
    spec: AnimSpec<T>,
    converter: TwoWayConverter<T, V>,
    composer: Composer,
    changed: Int
): Transition<S>.TransitionAnimation<T, V> {
    val transitionChanged = composer.changed(transition)
    var remembered = composer.rememberedValue()
    if (transitionChanged || remembered === Composer.Empty) {
        // The target is converted only to get a vector of the right shape, and reset zeroes it
        // before the new animation receives it.
        val vector = converter.convertToVector.invoke(targetValue)
        vector.reset()
        remembered = transition.TransitionAnimation(initialValue, vector, converter)
        composer.updateRememberedValue(remembered)
    }
    val transitionAnimation = remembered as Transition<S>.TransitionAnimation<T, V>
    // Passing 0 leaves every field unknown, so updateAnimatedValue compares each argument itself.
    transition.updateAnimatedValue(transitionAnimation, initialValue, targetValue, spec, composer, 0)

    // DisposableEffect for cleanup
    val keysChanged = composer.changed(transition) or composer.changed(transitionAnimation)
    var effect = composer.rememberedValue()
    if (keysChanged || effect === Composer.Empty) {
        effect = TransitionAnimationEffect(transition, transitionAnimation)
        composer.updateRememberedValue(effect)
    }
    Effects.disposableEffect(transitionAnimation, effect as (EffectScope) -> DisposeResult, composer)

    return transitionAnimation
}

@Suppress("UNCHECKED_CAST")
fun <S> rememberTransition(
    transitionState: MutableStateHolder<S>,
    label: String,
    composer: Composer,
    changed: Int
): Transition<S> {
    // The composer is asked only when the transitionState field (changed and 0xe) is not 2, 4 or
    // 6, and a field whose 6-masked bits equal 4 forces a new Transition. Example: changed 0 gives
    // 6 > 4 and asks the composer; changed 4 gives 2, skips the question and still rebuilds.
    val stateChanged =
        (((changed and 0xe) xor 6) > 4 && composer.changed(transitionState)) || (changed and 6) == 4
    var remembered = composer.rememberedValue()
    if (stateChanged || remembered === Composer.Empty) {
        remembered = Transition(transitionState = transitionState, parentTransition = null, label)
        composer.updateRememberedValue(remembered)
    }
    val transition = remembered as Transition<S>
    composer.startReplaceGroup(1031290843)
    transition.animateTo(0, composer, transitionState.targetState.value)
    composer.endReplaceGroup()
    val transitionChanged = composer.changed(transition)
    var effect = composer.rememberedValue()
    if (transitionChanged || effect === Composer.Empty) {
        effect = TransitionEffect(transition, 1)
        composer.updateRememberedValue(effect)
    }
    Effects.disposableEffect(transition, effect as (EffectScope) -> DisposeResult, composer)
    return transition
}

@Suppress("UNCHECKED_CAST")
fun <T> updateTransition(
    targetState: T,
    label: String?,
    composer: Composer,
    changed: Int,
    defaults: Int
): Transition<T> {
    var transitionLabel = label
    // Bit 2 of defaults replaces the label with null.
    if ((defaults and 2) != 0) {
        transitionLabel = null
    }
    var remembered = composer.rememberedValue()
    // The Transition is created once, with no key, so later targetState values reach it only
    // through animateTo and never by rebuilding it.
    if (remembered === Composer.Empty) {
        remembered = Transition(transitionState = MutableStateHolder(targetState), parentTransition = null, transitionLabel)
        composer.updateRememberedValue(remembered)
    }
    val transition = remembered as Transition<T>
    transition.animateTo((changed and 8) or 0x30 or (changed and 0xe), composer, targetState)
    var effect = composer.rememberedValue()
    // The disposal lambda is likewise remembered only once and captures the first transition.
    if (effect === Composer.Empty) {
        effect = { _: EffectScope -> TransitionDisposal(transition) }
        composer.updateRememberedValue(effect)
    }
    Effects.disposableEffect(transition, effect as (EffectScope) -> DisposeResult, composer)
    return transition
}
