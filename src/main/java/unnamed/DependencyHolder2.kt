package unnamed

/**
 * Holds a DelayScheduler as its single exposed dependency.
 */
internal class DependencyHolder2(val store: DelayScheduler) {

}
