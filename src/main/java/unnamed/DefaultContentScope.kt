/*
 * A single shared ContentScope instance that adds no members of its own.
 */
package unnamed

object DefaultContentScope : ContentScope {
}
