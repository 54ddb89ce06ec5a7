/*
 * Holds an AccountRepository reference and adds no behaviour of its own.
 */
package unnamed

class ResourceWrapper(val source: AccountRepository)
