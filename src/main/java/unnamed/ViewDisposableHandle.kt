/*
 * Disposing tears down the view's content, clears its disposable tag, and then removes the view
 * from the window immediately.
 */
package unnamed

internal class ViewDisposableHandle(
    view: ViewController
) : Disposable {

    private val view = view

    override fun dispose() {
        with(view) {
            disposeContent()

            setTag(R.id.chucker_disposable, null)
            windowManager.removeViewImmediate(this)
        }
    }
}
