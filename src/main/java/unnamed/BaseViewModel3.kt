/*
 * Abstract base that adds nothing of its own to FontResolver.
 */
package unnamed

abstract class BaseViewModel3 : FontResolver()
