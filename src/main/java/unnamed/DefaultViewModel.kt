/*
 * Empty view model that adds nothing to what BaseViewModel4 provides.
 */
package unnamed

class DefaultViewModel : BaseViewModel4() {
}
