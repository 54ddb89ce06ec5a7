/*
 * Composable content that takes a modifier. It remembers an IntrinsicsUpdater keyed on label and
 * leadingContent, and turns it into a composed layout modifier. It then hosts a remembered
 * PanelContent lambda inside SurfaceHost.surface, passing trailingContent and headline through.
 * When nothing relevant changed, the group is skipped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ContentLambda19(
       private val label: DelegatingIntrinsics,
       private val leadingContent: ModifierInput,
       private val trailingContent: Long,
       private val headline: Long,
       private val tonalElevation: Int,
       private val showDivider: Function2<Composer, Int, Unit>,
       private val onClick: ComposableLambda2,
       private val supportingContent: ComposableLambda2,
       private val clickable: Function2<Composer, Int, Unit>,
       private val disabled: Function3<ColumnContentScope, Composer, Int, Unit>,
       private val autoClear: PanelState
): Function3<Modifier, Composer, Int, Unit> {

  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    var dirty = changed
    // The modifier is compared only when the caller left its change bits unset; 4 marks it changed
    // and 2 marks it unchanged.
    if ((dirty and 6) == 0) {
      dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
    }
    // The second argument is false only when the masked change bits equal 18.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
      val inputsChanged = composer.changed(label) or composer.changed(leadingContent)
      var updater = composer.rememberedValue()
      // A new updater is built when label or leadingContent changed, or when nothing was
      // remembered yet.
      if (inputsChanged || updater === Composer.Empty) {
        updater = IntrinsicsUpdater(label, leadingContent)
        composer.updateRememberedValue(updater)
      }
      val localKey = LayoutLocals.containerKey
      val layoutModifier =
          modifier.composed(InspectorDefaults.noInspectorInfo, LayoutModifierFactory(updater as Function1<*, *>))
      val content =
          ComposableLambdas.rememberLambda(
              1772955108,
              PanelContent(
                  tonalElevation,
                  showDivider,
                  onClick,
                  supportingContent,
                  label,
                  clickable,
                  disabled,
                  autoClear,
              ),
              composer,
          )
      SurfaceHost.surface(layoutModifier, null, trailingContent, headline, 0.0f, content, composer, 1572864, 50)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
