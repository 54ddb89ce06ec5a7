package unnamed

/**
 * Reports scrolled only for strictly positive offsets; zero counts as top.
 */
class IsScrolledLambda(private val scrollValue: ValueSource<Float>) : () -> Boolean {
    override fun invoke(): Boolean = this.scrollValue.getValue() > 0.0f
}
