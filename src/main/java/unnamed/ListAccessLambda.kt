/*
 * Reads the element at index from list, then returns null.
 */
package unnamed

class ListAccessLambda(val list: List<*>) : (Int) -> Any? {

  override
  fun invoke(index: Int): Any? {
    this.list[index]
    return null
  }
}
