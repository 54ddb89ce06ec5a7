/*
 * A concrete BaseViewModel subclass with no members of its own, so BaseViewModel can be
 * instantiated through it.
 */
package unnamed

class DefaultBaseModel : BaseViewModel()
