/*
 * Hands a two-argument function straight to AlignmentLine's constructor, adding nothing else.
 */
package unnamed

class Function2Wrapper(function: Function2<*, *, *>) : AlignmentLine(function)
