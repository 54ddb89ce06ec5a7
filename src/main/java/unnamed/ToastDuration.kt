/*
 * Two duration levels, each holding its length in milliseconds: 6 and 10 seconds.
 */
package unnamed

enum class ToastDuration(val millis: Long) {
    SHORT(6_000),
    LONG(10_000)
}
