/*
 * Composable factory for the indication a surface uses. With LocalIsEnabled true it remembers an
 * AnimatedBackgroundModifier built from bounded, width and the color held in rememberUpdatedState.
 * Otherwise it returns one of the two shared instances when DpComparison finds the width equal to
 * NaN, else a new IndicationFactory. Mask 1 of defaults forces bounded to true and mask 2 swaps
 * the width of 20 for NaN, so defaults = 1 with enabled false gives bounded true and width 20.
 */
package unnamed

import androidx.compose.material3.IndicationFactory

object SurfaceDefaults {
    val LocalIsEnabled = ProvidableLocal<Boolean> { false }
    val LocalContentColor = DefaultedLocal { ContentColorConfiguration() }

    /**
     * Shared instances, chosen by bounded, so the non-enabled path need not allocate when the
     * width matches NaN.
     */
    val enabledDefaults = IndicationFactory(true, Float.NaN, Color2.defaultValue)
    val disabledDefaults = IndicationFactory(false, Float.NaN, Color2.defaultValue)

    fun surfaceDefaults(
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): DeprecatedContentSlot {
        var bounded = enabled
        if ((defaults and 1) != 0) {
            bounded = true
        }
        val drawWidth = if ((defaults and 2) != 0) Float.NaN else 20.0f
        val color = Color2.defaultValue
        composer.startReplaceableGroup(-1280632857)
        val result: DeprecatedContentSlot
        val isEnabled = composer.consume(LocalIsEnabled) as Boolean
        if (isEnabled) {
            SpecDefaults.floatSpec
            val compositionLocal = StateUtils.rememberUpdatedState(Color2(color), composer)
            // Both checks always run, as each one records the argument with the composer
            val boundedChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(bounded)) || (changed and 6) == 4
            val widthChanged = !((((changed and 0x70) xor 0x30) <= 32 || !composer.changed(drawWidth)) && (changed and 0x30) != 32)
            var remembered = composer.rememberedValue()
            // A new modifier is built only on first use or when bounded or width changed; color
            // changes reach it through the remembered state instead.
            if ((boundedChanged or widthChanged) || remembered === Composer.Companion.Empty) {
                remembered = AnimatedBackgroundModifier(bounded, drawWidth, compositionLocal)
                composer.updateRememberedValue(remembered)
            }
            result = remembered as AnimatedBackgroundModifier
        } else if (DpComparison.areEqual(drawWidth, Float.NaN) && Color2.valuesEqual(color, color)) {
            result = if (bounded) enabledDefaults else disabledDefaults
        } else {
            result = IndicationFactory(bounded, drawWidth, color)
        }
        composer.endReplaceableGroup()
        return result
    }
}
