/*
 * Exposes the shared reference that builds an InputMethodHost from a View.
 */
package unnamed

public object InputMethodHostFactories {

    @JvmField
    public val factory: InputMethodHostConstructor = InputMethodHostConstructor.instance
}
