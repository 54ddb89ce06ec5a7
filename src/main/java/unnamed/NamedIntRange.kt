/*
 * A labelled start-to-end integer pair, used as a BitmapSourceBase options value.
 */
package unnamed

class NamedIntRange(val label: String, val start: Int, val end: Int) : BitmapSourceBase.Options()
