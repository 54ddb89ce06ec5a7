/*
 * Declares an abstract AnnotatedString.Action subtype that adds no members of its own.
 */
package unnamed

abstract class BaseAction2 : AnnotatedString.Action
