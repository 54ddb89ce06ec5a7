/*
 * Adds the view to its container using the view's own layout params, attaches it with the callback
 * and options, and returns a handle wrapping that view.
 */
package unnamed

class ViewAttachLambda(
    private val view: BackHostWindow,
    private val onAttached: () -> Unit,
    private val config: Config?,
    private val tag: String?,
    private val params: LayoutDirection?
) : Function1<ViewContext, ViewDisposableHandle> {
    override fun invoke(context: ViewContext): ViewDisposableHandle {
        view.container.addView(view, view.layoutParams)
        view.attach(onAttached, config, tag, params)
        return ViewDisposableHandle(view)
    }
}
