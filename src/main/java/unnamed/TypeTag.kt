/*
 * An empty generic class whose only content is its type parameter P.
 */
package unnamed

class TypeTag<P>
