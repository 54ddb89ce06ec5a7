/*
 * Deprecated Registry.Entry implementation with no members of its own.
 */
package unnamed

@Deprecated("")
class LegacyStub : Registry.Entry
