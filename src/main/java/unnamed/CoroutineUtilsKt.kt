package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Pack two floats into one Long, using raw bits of the floats.
 */
fun packFloats(float1: Float, float2: Float): Long {
    val i1 = float1.toRawBits().toLong()
    val i2 = float2.toRawBits().toLong()
    // The mask keeps sign extension of a negative second float out of the upper half. Example: 1f
    // (0x3F800000) and 2f (0x40000000) pack to 0x3F80000040000000.
    return i1 shl 32 or (i2 and 0xFFFFFFFFL)
}

/**
 * Drops the first character unless it is a digit, then passes the rest through [ko9.a] and [yr0.d].
 */
fun toSafeKey(input: String): String {
    // dropCount is 0 only for non-empty input whose zo9.y value is a digit; empty input gets 1.
    val dropCount = if (input.isNotEmpty() && Character.isDigit(zo9.y(input))) 0 else 1
    return yr0.d(ko9.a(zo9.x(dropCount, input)), "", false, 4)
}

/**
 * Runs [block] on [receiver] directly in the caller's frame and completes [coroutine] with its result.
 * Returns [COROUTINE_SUSPENDED] while the block or the coroutine's children are still running.
 * Unless [alwaysRethrow] is set, a timeout raised by [coroutine] itself gives back the block's own result.
 */
fun runCancellable(
    coroutine: tu8,
    alwaysRethrow: Boolean,
    receiver: tu8,
    block: suspend tu8.() -> Any?
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: DispatchException) {
        val cause = e.a
        coroutine.b0(et1(false, cause))
        throw cause
    } catch (e: Throwable) {
        et1(false, e)
    }
    // Only a result returned without suspending is handed to coroutine.c0 here.
    if (result !== COROUTINE_SUSPENDED) {
        val state = coroutine.c0(result)
        // When c0 returns j57.c, control falls through to return COROUTINE_SUSPENDED.
        if (state !== j57.c) {
            coroutine.B0()
            if (state is et1) {
                if (!alwaysRethrow) {
                    val cause = state.a
                    if (cause is TimeoutCancellationException && cause.a === coroutine) {
                        // A failure thrown by the block is rethrown as its original throwable, not
                        // the wrapper.
                        if (result is et1) {
                            throw result.a
                        }
                        return result
                    }
                }
                throw state.a
            }
            return j57.d(state)
        }
    }
    return COROUTINE_SUSPENDED
}
