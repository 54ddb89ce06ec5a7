/*
 * Pairs an AuthDataSource with a ContentState as two read-only values.
 */
package unnamed

class DependencyPair(val primary: AuthDataSource, val secondary: ContentState)
