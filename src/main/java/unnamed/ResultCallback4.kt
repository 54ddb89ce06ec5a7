/*
 * A ResultHandler that holds a ValueWatcher callback and adds no behavior of its own.
 */
package unnamed

class ResultCallback4(val callback: ValueWatcher<Any>) : ResultHandler
