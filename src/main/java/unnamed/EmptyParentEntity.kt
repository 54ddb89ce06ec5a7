/*
 * Concrete ParentEntity subclass that adds no members or behavior of its own.
 */
package unnamed

class EmptyParentEntity : ParentEntity()
