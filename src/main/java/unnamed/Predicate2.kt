/*
 * Single-method contract that decides whether a Candidate passes.
 */
package unnamed

interface Predicate2 {
    fun test(input: Candidate): Boolean
}
