/*
 * Holds one Repository, exposed as the read-only source property.
 */
package unnamed

class ValueHolder14(val source: Repository)
