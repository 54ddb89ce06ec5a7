package unnamed

class FocusEventNode : androidx.compose.ui.d.c(), ScreenCallbacks {

    override fun setListener(scope: DrawScope?) {
    }
}
