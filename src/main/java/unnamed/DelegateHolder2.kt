/*
 * Keeps one Repository reference in a public field named source.
 */
package unnamed

class DelegateHolder2(@JvmField val source: Repository)
