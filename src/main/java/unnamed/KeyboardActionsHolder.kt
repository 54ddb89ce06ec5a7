/*
 * Keeps a host, a late-assigned actions value and a nullable focus manager.
 */
package unnamed

class KeyboardActionsHolder(val host: vh9) : vl5 {
    lateinit var keyboardActions: wl5
    var focusManager: m64? = null
}
