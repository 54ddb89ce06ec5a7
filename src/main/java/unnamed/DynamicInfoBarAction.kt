package unnamed

/** The dismiss action of an info bar the lobby shows with dynamic content: the bar only closes. */
class DynamicInfoBarAction : () -> Unit {
    override fun invoke() = Unit
}
