/*
 * Disposes a DialogHolder by dismissing it first, then disposing the holder's own disposable.
 */
package unnamed

class DialogDisposable(private val dialog: DialogHolder) : Disposable {
    override fun dispose() {
        dialog.dismiss()
        dialog.disposable.dispose()
    }
}
