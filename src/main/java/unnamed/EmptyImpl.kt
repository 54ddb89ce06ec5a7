/*
 * A BaseViewModel subclass that adds nothing to its parent.
 */
package unnamed

class EmptyImpl : BaseViewModel()
