/*
 * Composes a text field container from captured editing values. It sizes and styles a modifier
 * from a BonusCard's height, remembers a layout-result provider per BonusCard instance, and picks
 * a scroll modifier by the ScrollPosition's orientation. The cursor offset comes from comparing
 * the packed selection with the one stored on the ScrollPosition, which is then overwritten for
 * the next run. The finished modifier chain wraps a Container whose content is a
 * FieldDecorationContent.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.composed

internal class ComposeContentLambda(
    val initialData: BonusCard,
    val collectorFlow: TextStyle,
    val value: Int,
    val bonusCount: Int,
    val playerPositionOriginal: ScrollPosition,
    val extralifesubtextInitial: BonusInfo,
    val annotatedStringmodifier: VisualTransformation,
    val annotatedString: Modifier,
    val orientationlayoutModifier: Modifier,
    val sidePanelVisibilitymodifier: Modifier,
    val contentVisibilitymodifier: Modifier,
    val shouldLogBonusHitboxMode: Loader,
    val modeSectionlayoutModifier: EditState,
    val RODsAction: Boolean,
    val isResizable: Boolean,
    val modeSectionlayoutVisibility: (TextLayoutResult) -> Unit,
    val modeSectionState: IntMapping,
    val RODsState: Density2,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when shouldExecute agrees, given bit 0 of changed and whether its low
        // two bits differ from 2; otherwise the group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val state = initialData
            // The height state must hold a Dimension; any other value fails the cast with
            // ClassCastException.
            val height = (state.height.value as Dimension).value
            val sizedModifier = androidx.compose.foundation.layout.g.g(Modifier, height, 2)
            val inspectorInfo = Inspectors.noInspection
            val style = collectorFlow
            val heightModifier =
                sizedModifier.composed(inspectorInfo, TargetResolutionModifier(value, bonusCount, style))
            // The provider is rebuilt when the BonusCard instance changes or nothing is remembered
            // yet, so it always wraps the current state.
            val stateChanged = composer.changedInstance(state)
            var rememberedProvider = composer.rememberedValue()
            if (stateChanged || rememberedProvider === Composer.Empty) {
                rememberedProvider = SourceAdaptiveIconDrawable(state)
                composer.updateRememberedValue(rememberedProvider)
            }
            val layoutResultProvider = rememberedProvider as () -> Any?
            val scrollerPosition = playerPositionOriginal
            val orientation = scrollerPosition.orientation.value as ScrollOrientation
            val textValue = extralifesubtextInitial
            val selection = textValue.selectionPacked
            // Follow whichever selection edge moved; if neither moved, use the range's own offset
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scrollerPosition.previousSelection
            // Each packed value holds one edge in its high 32 bits and the other in its low 32
            // bits. Example: previous (3,3) and current (3,7) share the high half, so the offset
            // becomes the low half, 7; if both halves match, SelectionRange.offsetOf picks it.
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xffffffffL).toInt()
                if (cursorOffset == (previousSelection and 0xffffffffL).toInt()) {
                    cursorOffset = SelectionRange.offsetOf(selection)
                }
            }
            // Stored only after the comparison; storing it earlier would make both halves always
            // match and the moved edge would never be found.
            scrollerPosition.previousSelection = textValue.selectionPacked
            val transformed = TextTransforms.transform(annotatedStringmodifier, textValue.annotated)
            // Ordinal 0 uses PrimaryScrollModifier and 1 uses SecondaryScrollModifier; any other
            // ordinal reports Assertions.unexpectedBranch and returns without emitting the
            // container.
            val scrollModifier: Modifier =
                when (orientation.ordinal) {
                    0 -> PrimaryScrollModifier(scrollerPosition, cursorOffset, transformed, layoutResultProvider)
                    1 -> SecondaryScrollModifier(scrollerPosition, cursorOffset, transformed, layoutResultProvider)
                    else -> {
                        Assertions.unexpectedBranch()
                        return
                    }
                }
            // Modifier order matters here: decorated height, then scroll, the two captured
            // modifiers, the style-based ProvidedLayoutModifier, then the side panel and content
            // modifiers, all passed with shouldLogBonusHitboxMode.
            val fieldModifier =
                androidx.compose.foundation.relocation.a.a(
                    (TextFieldModifiers
                                .decorate(heightModifier)
                                .then(scrollModifier)
                                .then(annotatedString)
                                .then(orientationlayoutModifier)).composed(inspectorInfo, ProvidedLayoutModifier(style)).then(sidePanelVisibilitymodifier)
                        .then(contentVisibilitymodifier),
                    shouldLogBonusHitboxMode,
                )
            // The content lambda gets the same BonusCard and text value as the modifiers above, so
            // decoration and field stay in step.
            Containers.Container(
                fieldModifier,
                ComposableLambdas.create(
                    -1172467467,
                    FieldDecorationContent(
                        modeSectionlayoutModifier,
                        state,
                        RODsAction,
                        isResizable,
                        modeSectionlayoutVisibility,
                        extralifesubtextInitial,
                        modeSectionState,
                        RODsState,
                        bonusCount,
                    ),
                    composer,
                ),
                composer,
                48,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
