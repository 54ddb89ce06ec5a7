/*
 * Start, Delay and Stop commands; Start and Stop each carry a Delay.
 */
package unnamed

interface Command : AnimationTarget {

    class Start(@JvmField val state: Delay) : Command

    class Delay(@JvmField val millis: Long) : Command

    class Stop(@JvmField val state: Delay) : Command
}
