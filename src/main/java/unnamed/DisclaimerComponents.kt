/*
 * Draws a disclaimer as one text built from three localized strings joined by bullet separators,
 * with URL annotations, and turns taps on links into calls of a caller-given callback.
 * DisclaimerLinks shares a remembered ValueSlot between the text layout callback and the tap
 * handler, so taps can be matched against the laid-out text. DisclaimerSection places
 * DisclaimerLinks in a full-width box with the palette background and forwards clicks through a
 * remembered forwarder. Both skip their body when the composer reports no change and register a
 * restart with the original callback and flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background

/**
 * Disclaimer section components.
 */
internal object DisclaimerComponents {
    /**
     * Renders the three disclaimer texts separated by dots as one tappable text.
     *
     * @param onLinkClick Callback executed when user taps a link in the text
     */
    @JvmStatic
    fun DisclaimerLinks(onLinkClick: (String) -> Unit, parentComposer: Composer, changed: Int) {
        val composer = parentComposer.startRestartGroup(-1504296813)
        // 4 marks the callback as changed and 2 as unchanged; the caller's flags are ORed in.
        val dirty = (if (composer.changedInstance(onLinkClick)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // With texts A, B and C the result reads "A • B • C".
            val disclaimer =
                StringResources.formatStringResource("apps_disclaimer_1", arrayOf<Any>(), composer, 6) + " \u2022 " +
                    StringResources.formatStringResource("apps_disclaimer_2", arrayOf<Any>(), composer, 6) + " \u2022 " +
                    StringResources.formatStringResource("apps_disclaimer_3", arrayOf<Any>(), composer, 6)
            // Mask 0xe keeps only the callback's bits, which are passed down and tested against 4
            // below.
            val callbackChanged = dirty and 0xe
            // Build disclaimer text with URL annotations
            val text = UrlAnnotations.buildUrlAnnotatedString(onLinkClick, disclaimer, composer, callbackChanged or 0x180, 0)
            // Created once and kept across recompositions, so what the layout callback writes
            // stays readable by the tap handler.
            var rememberedSlot = composer.rememberedValue()
            if (rememberedSlot === Composer.Empty) {
                rememberedSlot = ValueSlots.create(null)
                composer.updateRememberedValue(rememberedSlot)
            }
            val layoutSlot = rememberedSlot as ValueSlot
            // The size is derived from toTextUnit(7.0f) on the current density.
            val textSize = (composer.consume(CompositionLocals.density) as Density2).toTextUnit(7.0f)
            AppTheme.styles(composer)
            AppTheme.styles(composer)
            // 12 dp horizontal and 4 dp vertical padding, applied before the pointer input.
            val paddedModifier = Modifier.padding(Dp(12.0f), Dp(4.0f))
            // The tap handler is rebuilt when the annotated text changes or the callback bits
            // equal 4, so it never holds a stale text or callback.
            val handlerChanged = composer.changed(text) or (callbackChanged == 4)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === Composer.Empty) {
                handler =
                    PointerInputEventHandler {
                        TapDetection.detectTaps(this, LinkTapHandler(layoutSlot, text, onLinkClick))
                    }
                composer.updateRememberedValue(handler)
            }
            // The key is Unit, so changes reach the pointer input only through the handler
            // instance.
            val tappableModifier = PointerInputModifiers.pointerInput(paddedModifier, Unit, handler as PointerInputEventHandler)
            val alignment = TextAlignment(3)
            var onTextLayout = composer.rememberedValue()
            // Built once, as it only writes layout results into the remembered slot.
            if (onTextLayout === Composer.Empty) {
                onTextLayout = SlotUpdater(layoutSlot, 1)
                composer.updateRememberedValue(onTextLayout)
            }
            TextComponents.Text(
                text,
                tappableModifier,
                0L,
                textSize,
                0L,
                alignment,
                0L,
                0,
                false,
                0,
                0,
                null,
                onTextLayout as (TextLayoutResult) -> Unit,
                null,
                composer,
                0,
                1572864,
                196084,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup yields null when the group cannot restart; otherwise the restart re-runs
        // it with the original flags and callback.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restart = DisclaimerLinksRestart(changed, onLinkClick)
        }
    }

    /**
     * Renders the disclaimer links inside a full-size container with a background.
     *
     * @param onLinkClick Callback executed when user taps a link in the text
     */
    @JvmStatic
    fun DisclaimerSection(onLinkClick: (String) -> Unit, parentComposer: Composer, changed: Int) {
        val composer = parentComposer.startRestartGroup(1405687041)
        val dirty = (if (composer.changedInstance(onLinkClick)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val backgroundColor = Palette.background
            val shape = BackgroundColors.defaultShape
            val containerModifier =
                (Modifier.background(backgroundColor, shape)).fillMaxWidth(1.0f)
            val measurePolicy = BoxLayout.measurePolicy(Alignments.content, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = composer.materializeModifier(containerModifier)
            val factory = UiNode.factory
            composer.startReusableNode()
            // A new layout node is created while inserting; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            Updater.set(composer, localMap, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written only on insert or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdates.apply(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, materializedModifier, UiNode.setModifier)
            val callbackChanged = (dirty and 0xe) == 4
            var forwarder = composer.rememberedValue()
            // Rebuilt only when the callback bits equal 4 or nothing is remembered yet.
            if (callbackChanged || forwarder === Composer.Empty) {
                forwarder = LinkClickForwarder(1, onLinkClick)
                composer.updateRememberedValue(forwarder)
            }
            // Passes 0 as changed, so DisclaimerLinks decides through its own changedInstance
            // check.
            DisclaimerLinks(forwarder as (String) -> Unit, composer, 0)
            // Closes the node opened by startReusableNode; it must follow the child call so
            // DisclaimerLinks lands inside the box.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restart = DisclaimerSectionRestart(changed, onLinkClick)
        }
    }
}
