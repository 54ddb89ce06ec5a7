/*
 * Function object that ignores its integer argument and returns an empty list.
 */
package unnamed

object EmptyListProvider : (Int) -> List<Any> {
    override fun invoke(arg: Int): List<Any> {
        return emptyList()
    }
}
