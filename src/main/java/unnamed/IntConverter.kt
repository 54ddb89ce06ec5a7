/*
 * Converts a Number to Int; a non-Number argument throws ClassCastException.
 */
package unnamed

private object IntConverter : (Any) -> Int {

    override fun invoke(value: Any): Int {
        return (value as Number).toInt()
    }
}
