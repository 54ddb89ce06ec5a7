/*
 * Holds an elapsed-time value in a state object created by MutableStateFactory, starting from
 * ElapsedTime(0).
 */
package unnamed

class ElapsedTimeStore : ElapsedTimeSource {
    val _elapsed = MutableStateFactory.create(ElapsedTime(0))
}
