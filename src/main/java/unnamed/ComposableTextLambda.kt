/*
 * Composable body that draws a button with the theme's button shape and default content padding,
 * passing a four-color set of transparent, color, transparent and onSurface at 0.38 alpha. Clicks
 * run a ValueScaleHolder built from source, and the label is a composable lambda built from text.
 */
package unnamed

class ComposableTextLambda(
	val color: Long,
	val source: SliderState,
	val text: String
) : (Composer, Int) -> Unit {
	override operator fun invoke(composer: Composer, int: Int) {
		// The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
		// output from the previous composition.
		if (composer.shouldExecute(int and 1, int and 3 != 2)) {
			val transparent = Color2.transparent
			val localColorPalette = ColorPaletteLocals.localColorPalette
			val onSurface = (composer.consume(localColorPalette) as ColorPalette).onSurface()
			val contentColor = (composer.consume(ContentColorLocals.localContentColor) as Color2).value
			if ((composer.consume(localColorPalette) as ColorPalette).isLight()) {
				ColorMath.luminance(contentColor)
			} else {
				ColorMath.luminance(contentColor)
			}
			// onSurface is dimmed to 0.38 alpha and becomes the last of the four colors handed to
			// the button.
			val disabledContentColor = Color2.copyWithAlpha(onSurface, 0.38f)
			val annotatedString = SliderInput4(
				transparent,
				color,
				transparent,
				disabledContentColor
			)
			
			// The click handler is remembered and rebuilt only when source changes or nothing is
			// stored yet, so the button receives the same instance across recompositions.
			val changed = composer.changed(source)
			var function0 = composer.rememberedValue()
			if (changed || function0 == Composer.Companion.EMPTY) {
				function0 = ValueScaleHolder(source)
				composer.updateRememberedValue(function0)
			}
			
			// The label content is wrapped as a composable lambda under a fixed key so the
			// composer can track it between recompositions.
			val nullablePaint = ComposableLambdaFactory.composableLambda(
				-929149933,
				PersonalInfoComposable(text),
				composer
			)
			val shape = (composer.consume(AppShapeLocals.localShapes) as AppShapes).button
			val contentPadding = ButtonDefaults.contentPadding
			ButtonComposables.button(
				function0 as () -> Unit,
				androidx.compose.ui.Modifier,
				null,
				shape,
				annotatedString,
				contentPadding,
				nullablePaint,
				composer,
				805306368
			)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
