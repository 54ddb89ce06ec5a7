/*
 * Concrete subclass of BaseViewModel4 that adds no members of its own.
 */
package unnamed

public class DefaultValueBase: BaseViewModel4()
