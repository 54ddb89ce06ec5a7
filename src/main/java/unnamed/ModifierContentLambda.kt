/*
 * Lambda that re-invokes ModifierContent with its captured arguments and the composer it is given.
 */
package unnamed

internal class ModifierContentLambda(
  private val state: DayRange,
  private val modifier: androidx.compose.ui.Modifier,
  private val colors: wk2,
  private val onPrimary: ColorPalette,
  private val onSecondary: ColorPalette,
  private val enabled: Boolean,
  private val shape: nk2,
  changed: Int,
) : Function2<tw1?, Int, Unit> {
  override fun invoke(composer: tw1?, changed: Int) {
    // The changed argument is ignored; the flags come from db8.a on a fixed value instead.
    val flags = db8.a(224257)
    ModifierContent(
      state,
      modifier,
      colors,
      onPrimary,
      onSecondary,
      enabled,
      shape,
      composer,
      flags,
    )
  }
}
