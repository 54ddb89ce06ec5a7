/*
 * No-argument function object that forwards each call to onCallback on the session manager.
 */
package unnamed

class ViewModelCallbackLambda(val viewModel: SessionManager) :
    () -> Unit {
    override fun invoke() {
        viewModel.onCallback()
    }
}
