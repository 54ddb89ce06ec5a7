/*
 * Finds the pixel position of an alignment line for a delegate. It uses the delegate's own measure
 * result when that result has the line, and otherwise asks the child and adds the child's packed
 * position.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

object AlignmentLineCalculator {
    @JvmStatic
    fun calculateAlignmentLine(delegate: DensityProvider, line: AlignmentLine): Int {
        var value: Int
        var child = delegate.child()

        // The child is required because the fallback branch below reads the line from it.
        if (child == null) {
            Checks.fail("Child of $delegate cannot be null when calculating alignment line")
        }

        // A key mapped to null gives Int.MIN_VALUE, which is also what this method returns
        // whenever no position is found.
        value = if (delegate.measureResult().alignmentLines().containsKey(line)) {
            val number = (delegate.measureResult().alignmentLines()[line])
            if (number != null) {
                number
            } else {
                Int.MIN_VALUE
            }
        } else {
            val position = child!!.alignmentLineOf(line)
            if (position != Int.MIN_VALUE) {
                // The two flags are set only while replace() runs and are cleared right after, so
                // only that call sees them.
                child.isPlacingForAlignment = true
                delegate.isShallowPlacing = true
                delegate.replace()
                child.isPlacingForAlignment = false
                delegate.isShallowPlacing = false
                // The position is a packed Long: the low 32 bits are used for a Function2Wrapper
                // line and the high 32 bits for any other line. For example, a line at 5 with a
                // position of high 10 and low 20 gives 15, or 25 for a Function2Wrapper line.
                position + (if (line is Function2Wrapper) child.position() and 0xFFFFFFFFL else child.position() shr 32).toInt()
            } else {
                Int.MIN_VALUE
            }
        }
        return value
    }
}
