package unnamed

class FocusEventNode : androidx.compose.ui.Modifier.Node(), ScreenCallbacks {

    override fun setListener(scope: DrawScope?) {
    }
}
