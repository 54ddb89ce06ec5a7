/*
 * Wraps a DelayScheduler, exposing it as the read-only store property.
 */
package unnamed

class DependencyHolder2(val store: DelayScheduler) {

}
