/*
 * Holds a CategoryDataSource as a read-only property and adds no behavior.
 */
package unnamed

class Wrapper(val wrapped: CategoryDataSource)
