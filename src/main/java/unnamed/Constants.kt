/*
 * Exposes ChecksumVerifier.DEFAULT as one shared default value.
 */
package unnamed

object Constants {

    val defaultValue: ChecksumVerifier = ChecksumVerifier.DEFAULT
}
