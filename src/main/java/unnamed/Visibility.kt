/*
 * A contract with two operations, show and hide; each implementation decides what they do.
 */
package unnamed

interface Visibility {

    fun show()

    fun hide()

}
