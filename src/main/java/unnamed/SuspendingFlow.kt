/*
 * Pairs a BaseFlow with a suspending producer that receives a collector.
 */
package unnamed

class SuspendingFlow<T>(val producer: suspend (FlowCollector<in T>) -> Unit) : BaseFlow<T>()
