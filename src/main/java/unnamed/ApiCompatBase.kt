/*
 * Open subclass of BaseController with no members, adding no behaviour of its own.
 */
package unnamed

public open class ApiCompatBase() : BaseController() {
}
