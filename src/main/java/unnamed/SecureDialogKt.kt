/*
 * Shows composable content in a separate window that is placed relative to the composable hosting
 * it. ColoredContainer wraps an alignment and a packed offset in a remembered
 * AlignedPositionProvider and passes them to SecureDialogContent. That function creates one
 * BackHostWindow per call site, shows it when it enters the composition, and dismisses and
 * disposes it when it leaves. Parameters are pushed to the window after every recomposition, and
 * the position is refreshed whenever the provider changes. A zero-size layout node reports the
 * anchor coordinates and layout direction.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Shows [content] in a separate window placed at [alignment], shifted by the packed [offset].
 */
@Composable
fun ColoredContainer(
    alignment: Alignment = Alignment.TopStart,
    offset: Long = 0,
    onClick: (() -> Unit)?,
    properties: WindowProperties,
    content: @Composable () -> Unit,
) = SecureDialogContent(remember(alignment, offset) { AlignedPositionProvider(alignment, offset) }, onClick, properties, content)


/**
 * Hosts [content] in a separate window positioned by [positionProvider].
 */
@Composable
fun SecureDialogContent(
    positionProvider: PositionProvider,
    onDismiss: (() -> Unit)? = null, properties: WindowProperties,
    content: @Composable () -> Unit,

    ) {
    val composeView = LocalView.current
    val parentComposition = rememberCompositionContext()
    // The window's content lambda is set only once, so it reads this state to show the newest
    // content without rebuilding the window.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id when saved state is restored.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val testTag = defaultTestTag.current
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    // The window is created without keys, so later changes to onDismiss, properties or testTag
    // reach it only through updateParameters.
    val dialog = remember {
        BackHostWindow(
            onDismiss, properties, testTag, composeView, density, positionProvider, dialogId
        ).apply {
            // Composing under parentComposition lets the window content see the caller's
            // composition locals.
            setContent(parentComposition) {
                currentContent()
            }
        }
    }


    // Keyed on the window, this runs once when it enters the composition. On disposal it dismisses
    // the window before disposing its composition.
    EffectHelper.StableString(dialog) {
        dialog.show()
        dialog.updateParameters(
            onDismissRequest = onDismiss,
            properties = properties,
            testTag = testTag,
            layoutDirection = direction
        )
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // This runs after every successful recomposition, so parameter changes reach the existing
    // window.
    SideEffect {
        dialog.updateParameters(
            onDismissRequest = onDismiss,
            properties = properties,
            testTag = testTag,
            layoutDirection = direction
        )
    }
    // A new provider, for example from a changed alignment or offset in ColoredContainer, is
    // stored and applied at once.
    EffectHelper.StableString(positionProvider) {
        dialog.positionProvider = positionProvider
        dialog.updatePosition()
        onDispose { }
    }
    // watchPosition runs in a coroutine for as long as this window stays the key.
    EffectHelper.rememberCoroutineScope(dialog) {
        dialog.watchPosition()
    }
    // Empty node in the parent layout that reports where the window is anchored.
    Layout(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            dialog.updateParentLayoutCoordinates(coordinates)
        },
        measurePolicy = MeasurePolicy { _, _ ->
            dialog.parentLayoutDirection = direction
            // A size of zero means this anchor takes no space in the parent layout.
            layout(0, 0) { }
        }
    )
}


val defaultTestTag = staticCompositionLocalOf(DefaultTestTagProvider)


/**
 * Returns false when the root view's layout params are not WindowManager.LayoutParams; otherwise
 * it tests the FLAG_SECURE bit.
 */
fun View.isSecureWindow(): Boolean {
    val params = rootView.layoutParams as? WindowManager.LayoutParams  ?: return false
    return params.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
}
