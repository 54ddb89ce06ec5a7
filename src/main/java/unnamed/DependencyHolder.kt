/*
 * Process-wide holder: dependency must be set before its first read, or the read throws.
 */
package unnamed

object DependencyHolder {
    lateinit var dependency: DependencyType
}
