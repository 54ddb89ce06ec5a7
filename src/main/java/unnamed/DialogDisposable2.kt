/*
 * Disposing dismisses the dialog, then disposes its content layout's composition.
 */
package unnamed

internal class DialogDisposable2(
    private val dialog: Dialog2,
) : Disposable {

    override fun dispose() {
        dialog.dismiss()
        dialog.contentLayout.disposeComposition()
    }
}
