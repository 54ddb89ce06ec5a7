/*
 * Remembers a ClickCallbackLambda built from the lifecycle owner and both callbacks and passes it,
 * with the owner, to DialogComposables.disposableEffect. The lambda is rebuilt only when an input
 * changed or nothing is remembered yet, and a ClickableDialogRestart holding the same arguments is
 * attached to the restart group.
 */
package unnamed

internal fun showClickableDialog(
    lifecycleOwner: LifecycleOwner,
    onClick: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1868327245)
    val dirty = (if (restartComposer.changed(lifecycleOwner)) 4 else 2) or changed or
        (if (restartComposer.changed(onClick)) 32 else 16) or
        (if (restartComposer.changed(onDismiss)) 256 else 128)
    // With no input changed, dirty holds 2 | 16 | 128 = 146, so masking with 0x93 yields 146 and
    // the body may be skipped.
    if ((dirty and 0x93) == 146 && restartComposer.skipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val invalid = ((dirty and 0x70) == 32) or restartComposer.changed(lifecycleOwner) or ((dirty and 0x380) == 256)
        var clickable = restartComposer.rememberedValue()
        if (invalid || clickable === Composer.empty) {
            clickable = ClickCallbackLambda(lifecycleOwner, onClick, onDismiss)
            restartComposer.updateRememberedValue(clickable)
        }
        DialogComposables.disposableEffect(lifecycleOwner, clickable as (Any?) -> Any?, restartComposer)
    }
    restartComposer.endRestartGroup()?.block = ClickableDialogRestart(lifecycleOwner, onClick, onDismiss, changed)
}
