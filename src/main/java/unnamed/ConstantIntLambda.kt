/*
 * Returns the fixed value; non-Number input throws ClassCastException first.
 */
package unnamed

class ConstantIntLambda(private val value: Int) : (Any?) -> Int {
    override fun invoke(input: Any?): Int { (input as Number).toInt(); return value }
}
