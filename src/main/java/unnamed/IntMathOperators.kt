/*
 * Holds two Function2Wrapper values returning the smaller and the larger of two arguments.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object IntMathOperators {

    val minOperation = Function2Wrapper { a, b ->
        min(a, b)
    }

    val maxOperation = Function2Wrapper { a, b ->
        max(a, b)
    }
}
