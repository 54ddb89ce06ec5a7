/*
 * Holds an AuthDataSource as its only value and adds no behavior.
 */
package unnamed

class SourceHolder8(val source: AuthDataSource)
