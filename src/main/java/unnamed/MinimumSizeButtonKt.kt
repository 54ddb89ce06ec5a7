/*
 * Draws a restartable composable icon button. It first works out changed-flags for each parameter
 * and skips when nothing changed. Otherwise it resolves the default modifier, enabled flag and
 * colors, then emits a box node clipped to the CornerFull shape at 40 dp and provides the chosen
 * content color to content. Default colors are a QuadLong cached on the color scheme and rebuilt
 * per call when the local content color differs. A restart block recorded at the end lets the
 * composer run it again with the resolved values.
 */
package unnamed

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

fun DisabledIconButton(
    function: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: QuadLong,
    content: ComposableLambda2,
    composer: ComposerApi,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val core = composer.beginRestartGroup(-1142896114)
    // Each parameter gets its own bit pair: when the caller did not state whether it changed, the
    // composer is asked, giving 4 or 2 for function, 32 or 16 for modifier and 256 or 128 for
    // enabled.
    var flags = if ((changedFlags and 6) == 0) {
        (if (core.hasChangedInstance(function)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // Bit 2 of defaultFlags means modifier was omitted, so its slot is set to 0x30 without asking
    // the composer; bit 4 does the same for enabled with 0x180.
    val modifierDefault = defaultFlags and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        flags = flags or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        flags = flags or (if (core.hasChanged(modifier)) 32 else 16)
    }
    val enabledDefault = defaultFlags and 4
    if (enabledDefault != 0) {
        flags = flags or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        flags = flags or (if (core.hasChangedFlag(enabled)) 256 else 128)
    }
    // The colors slot gets 0x400 when the caller left it unstated, 0x6000 is always added, and
    // content gets 131072 or 65536.
    var dirty = (if ((changedFlags and 0xc00) == 0) flags or 0x400 else flags) or 0x6000
    if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or (if (core.hasChangedInstance(content)) 131072 else 65536)
    }
    var currentEnabled = enabled
    var currentColors: QuadLong
    // Skipping needs every masked slot to read unchanged: 74898 is 0x12492, which is the mask
    // 0x12493 with bit 0 cleared.
    if ((0x12493 and dirty) == 74898 && core.canSkip()) {
        core.skipGroup()
        currentColors = colors
    } else {
        core.beginDefaults()
        val contentFlags: Int
        // Bit 0 of changedFlags with valid defaults means defaults were already resolved, so the
        // passed colors are kept and the defaults group is skipped.
        if ((changedFlags and 1) != 0 && !core.defaultsInvalid()) {
            core.skipGroup()
            currentColors = colors
            // Bits 10 to 12 (0x1c00) are cleared from the flags handed on.
            contentFlags = dirty and 0x1c00.inv()
        } else {
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            core.beginReplaceGroup(-1519621781)
            val contentColor = (core.readLocal(ContentColorLocals.localContentColor) as ColorValue).value
            val scheme = core.readLocal(ColorSchemeLocals.localColorScheme) as ColorSchemeState
            // Default colors are cached on the color scheme
            var cached = scheme.cachedButtonColors
            // The cache is filled once per scheme: transparent backgrounds, the current content
            // color, and that color at 0.38 alpha for the disabled content.
            if (cached == null) {
                val transparent = ColorValue.Transparent
                cached = QuadLong(transparent, contentColor, transparent, ColorValue.withAlpha(contentColor, 0.38f))
                scheme.cachedButtonColors = cached
            }
            val cachedContent = cached.enabledContent
            // A matching cached content color lets the cached set be used as is; otherwise a fresh
            // set is built for this call only and is not stored back.
            if (ColorValue.same(cachedContent, contentColor)) {
                core.endGroup(false)
            } else {
                val disabledContent = ColorValue.withAlpha(contentColor, 0.38f)
                val background = cached.enabledBackground
                val disabledBackground = cached.disabledBackground
                // 16L marks an unspecified color
                val resolvedContent = if (contentColor != 16L) contentColor else cachedContent
                val resolvedDisabledContent = if (disabledContent != 16L) disabledContent else cached.disabledContent
                cached = QuadLong(background, resolvedContent, disabledBackground, resolvedDisabledContent)
                core.endGroup(false)
            }
            currentColors = cached
            contentFlags = dirty and 0x1c00.inv()
        }
        core.endDefaults()
        val token = TokenDefaults.token
        // The chain applies, in order, MinimumInteractiveModifier.a, a 40 dp size, the CornerFull
        // clip and the background chosen by enabled, then passes it with a ripple, the enabled
        // flag, role 0 and function to foundation b.b.
        val clickableModifier = androidx.compose.foundation.b.b(
            (ClipModifiers.clip(
                    (currentModifier.then(MinimumInteractiveModifier.a)).size(Dp(40.0f)),
                    ShapeResolver.resolve(ShapeKey.CornerFull, core)
                )).background(if (currentEnabled) currentColors.enabledBackground else currentColors.disabledBackground, BasicShapes.rectangle),
            null,
            RippleFactory.create(false, core, 54, 4),
            currentEnabled,
            RoleValue(0),
            function,
            8
        )
        val measurePolicy = BoxPolicies.measurePolicy(AlignmentSpec.defaults.center, false)
        val compoundKey = core.compoundKey
        val locals = core.currentLocals()
        val materialized = core.materializeModifier(clickableModifier)
        val nodeFactory = UiNodeCallbacks.Setters.nodeFactory
        // The node follows the composer's order: beginNode, create when inserting or reuse
        // otherwise, then the setters, and endGroup(true) closes it.
        core.beginNode()
        if (core.inserting) {
            core.createNode(nodeFactory)
        } else {
            core.reuseNode()
        }
        NodeUpdater.set(core, measurePolicy, UiNodeCallbacks.Setters.measurePolicySetter)
        NodeUpdater.set(core, locals, UiNodeCallbacks.Setters.localsSetter)
        val keyHashSetter = UiNodeCallbacks.Setters.keyHashSetter
        // The key hash is only pushed when inserting or when the remembered value differs from the
        // current compound key.
        if (core.inserting || core.rememberedValue() != compoundKey) {
            KeyHashUpdates.apply(compoundKey, core, compoundKey, keyHashSetter)
        }
        NodeUpdater.set(core, materialized, UiNodeCallbacks.Setters.modifierSetter)
        val color = if (currentEnabled) currentColors.enabledContent else currentColors.disabledContent
        // The flags for content take bits 16 to 18 of contentFlags moved to bits 4 to 6, plus 8;
        // for example, content marked 131072 gives 32 or 8, which is 40.
        LocalProviders.provide(
            ContentColorLocals.localContentColor.provide(ColorValue(color)),
            content,
            core,
            contentFlags shr 12 and 0x70 or 8
        )
        core.endGroup(true)
    }
    // A null scope means nothing can restart this group; otherwise the block captures the resolved
    // modifier, enabled flag and colors along with the original flag words.
    val scope = core.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = DisabledIconButtonRestart(
            function,
            currentModifier,
            currentEnabled,
            currentColors,
            content,
            changedFlags,
            defaultFlags
        )
    }
}
