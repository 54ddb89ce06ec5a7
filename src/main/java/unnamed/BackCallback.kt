package unnamed

/**
 * Created enabled; onBack receives this callback itself on every back press.
 */
class BackCallback(val onBack: (BackPressedHandler) -> Unit) : BackPressedHandler(true) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
