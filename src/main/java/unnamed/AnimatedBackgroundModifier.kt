/*
 * Supplies a content slot whose result object is kept across recompositions and paired with a
 * launched effect. provideContent reads spacing tokens and the local view, then picks a target
 * color: the state's color, or a token default when that color is unspecified. It puts that color
 * and the token alpha into updated states and builds a ResultListener from them. A second
 * remembered effect, keyed on the source and that listener, is passed to EffectHelper.launch, and
 * the listener is returned.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

@Deprecated("")
class AnimatedBackgroundModifier(
    val enabled: Boolean,
    val width: Float,
    val color: MutableState2<*>
) :
    DeprecatedContentSlot {
    @Deprecated("")
    override fun provideContent(
        source: ContentSource2,
        composer: Composer
    ): ContentSlotInstance {
        composer.startReplaceGroup(988743187)
        val spacingTokens = composer.consume(SpacingTokens.localSpacing) as DurationProvider
        val colorState = color
        val targetColor: Long
        // 16L is the packed form of an unspecified color
        if ((colorState.value as Color).packed != 16L) {
            composer.startReplaceGroup(-303557454)
            composer.endReplaceGroup()
            targetColor = (colorState.value as Color).packed
        } else {
            composer.startReplaceGroup(-303499670)
            targetColor = spacingTokens.defaultColor(composer)
            composer.endReplaceGroup()
        }
        val animatedColor = SnapshotStates.rememberUpdated(Color(targetColor), composer)
        val alphaState = SnapshotStates.rememberUpdated(spacingTokens.alpha(composer), composer)
        composer.startReplaceGroup(331259447)
        val viewGroup: ViewGroup = systemDefaultContext(composer.consume(LocalView) as View)
        val invalid = composer.changed(source) or composer.changed(this) or composer.changed(viewGroup)
        var remembered = composer.rememberedValue()
        // The listener is rebuilt when the source, this modifier or the view group changed, or on
        // first composition, when the slot still holds Composer.Empty; otherwise the earlier one
        // is reused.
        if (invalid || remembered === Composer.Empty) {
            val created = ResultListener(enabled, width, animatedColor, alphaState, viewGroup)
            composer.updateRememberedValue(created)
            remembered = created
        }
        val presentnessBorder = remembered as ResultListener
        composer.endReplaceGroup()
        // changedInstance compares the listener by identity, so each new listener also gets a new
        // effect lambda.
        val effectInvalid = composer.changed(source) or composer.changedInstance(presentnessBorder)
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === Composer.Empty) {
            effect = PerformQuerySpecification(source, presentnessBorder, null)
            composer.updateRememberedValue(effect)
        }
        EffectHelper.launch(presentnessBorder, source, effect as Function2<*, *, *>, composer)
        composer.endReplaceGroup()
        return presentnessBorder
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AnimatedBackgroundModifier) {
                // width goes through DimensionValue.areEqual rather than ==, and color compares
                // the state holders with equals, so equal modifiers keep the remembered listener.
                return enabled == other.enabled && DimensionValue.areEqual(width, other.width) && color == other.color
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode() + (width.hashCode() + enabled.hashCode() * 31) * 31
    }
}
