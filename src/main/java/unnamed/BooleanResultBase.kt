/*
 * Abstract base that fixes ContinuationOwner3's type parameter to Boolean.
 */
package unnamed

abstract class BooleanResultBase: ContinuationOwner3<Boolean>()
