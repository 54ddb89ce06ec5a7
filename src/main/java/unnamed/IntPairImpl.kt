/*
 * Adds SuspendableLoader to IntPairBase's two ints, declaring no own members.
 */
package unnamed

class IntPairImpl(first: Int, second: Int) :
    IntPairBase(first, second),
    SuspendableLoader
