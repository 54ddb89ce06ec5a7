/*
 * Wraps a single AuthDataSource as dependency, with no further logic.
 */
package unnamed

class DependencyHolder3(val dependency: AuthDataSource)
