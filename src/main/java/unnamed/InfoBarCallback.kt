package unnamed

/** The unauthorized info bar's dismiss action: the bar only closes. */
class InfoBarCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
