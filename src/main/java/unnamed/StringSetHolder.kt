/*
 * AutofillHints implementation that carries a fixed set of string keys.
 */
package unnamed

class StringSetHolder(val keys: Set<String>) : AutofillHints
