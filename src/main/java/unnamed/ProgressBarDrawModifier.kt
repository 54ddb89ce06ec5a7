/*
 * Builds, during composition, a modifier that draws a bonus progress bar over the content. The bar
 * is drawn only when focus is held, the card is active, the progress range is collapsed and the
 * config has a color; otherwise the result is a bare Modifier. A remembered AnimationFlagState,
 * rebuilt whenever the animationEnabled local changes, is shared by an effect started with the
 * progress content and range and by the remembered draw lambda.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

class ProgressBarDrawModifier(
    val bonusConfig: FillColor,
    val cardState: BonusCard,
    val bonusProgress: BonusInfo,
    val animationState: IntMapping
) : Function3<Modifier, UiComposer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: UiComposer, changed: Int): Modifier {
        // Every startReplaceGroup must be matched by an endReplaceGroup in the same nesting. The
        // two branches use different keys, so switching between them replaces the group's slots
        // instead of misreading them.
        composer.startReplaceGroup(-84507373)
        val animationEnabled = composer.consume(TypographyKeys.animationEnabled) as Boolean
        val enabledChanged = composer.changedFlag(animationEnabled)
        var remembered = composer.rememberedValue()
        val empty = UiComposer.Markers.empty
        // The flag state is rebuilt on first composition and whenever animationEnabled flips, so
        // it always starts from the current setting.
        if (enabledChanged || remembered === empty) {
            remembered = AnimationFlagState(animationEnabled)
            composer.updateRememberedValue(remembered)
        }
        val flagState = remembered as AnimationFlagState
        val config = bonusConfig
        // A config color of exactly 16L counts as having no color and keeps the bar from being
        // drawn.
        val hasColor = config.color != 16L
        val result: Modifier
        if ((composer.consume(TypographyKeys.focusInfo) as FocusInfo).isFocused() &&
            cardState.isActive() &&
            PackedRange.isCollapsed(bonusProgress.range) &&
            hasColor
        ) {
            composer.startReplaceGroup(808460990)
            val content = bonusProgress.content
            val range = bonusProgress.range
            val packedRange = PackedRange(range)
            val stateChanged = composer.changedInstance(flagState)
            var effect = composer.rememberedValue()
            // The effect lambda is rebuilt only when the flag state instance changes, so it stays
            // the same object across ordinary recompositions.
            if (stateChanged || effect === empty) {
                effect = ProgressBarEffectLambda(flagState, null)
                composer.updateRememberedValue(effect)
            }
            Effects.runEffect(content, packedRange, effect as Function2<Any?, Any?, Any?>, composer)
            // Uses or instead of || so every changed call runs and records its input on each pass;
            // short-circuiting would skip slot reads and misalign the composer.
            val inputsChanged = composer.changedInstance(flagState) or
                composer.changedInstance(animationState) or
                composer.changed(bonusProgress) or
                composer.changedInstance(cardState) or
                composer.changed(config)
            var drawBlock = composer.rememberedValue()
            if (inputsChanged || drawBlock === empty) {
                val lambda = ProgressBarDrawLambda(flagState, animationState, bonusProgress, cardState, config)
                composer.updateRememberedValue(lambda)
                drawBlock = lambda
            }
            // The draw lambda is reused until one of the five inputs changes, and then it is
            // rebuilt with the new values.
            result = modifier.drawWithContent(drawBlock as (Any?) -> Unit)
            composer.endReplaceGroup()
        } else {
            // This empty group keeps the slot structure consistent when nothing is drawn.
            composer.startReplaceGroup(810474750)
            composer.endReplaceGroup()
            // Returns the bare Modifier rather than the modifier passed in.
            result = Modifier
        }
        composer.endReplaceGroup()
        return result
    }
}
