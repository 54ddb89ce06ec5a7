/*
 * Shows the dialog when invoked and returns a disposable wrapping that same dialog.
 */
package unnamed

private class ShowDialogLambda(private val dialog: Dialog2): (ViewContext) -> DialogDisposable2 {
    override fun invoke(scope: ViewContext): DialogDisposable2 {
        dialog.show()
        return DialogDisposable2(dialog)
    }
}
