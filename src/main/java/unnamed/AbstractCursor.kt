/*
 * Declares a DatabaseStatement implementation with an empty body, adding no members.
 */
package unnamed

class AbstractCursor : DatabaseStatement
