/*
 * Declares an abstract base type that implements Weighted and adds no members.
 */
package unnamed

abstract class AbstractStateHolder : Weighted
