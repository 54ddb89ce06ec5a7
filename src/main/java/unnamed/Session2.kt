/*
 * Holds elapsed and remaining session time as strings; toString prints the name Session.
 */
package unnamed

data class Session2(
    val elapsedTime: String,
    val remainingTime: String
) {
    override fun toString(): String {
        return "Session(elapsedTime=$elapsedTime, remainingTime=$remainingTime)"
    }
}
