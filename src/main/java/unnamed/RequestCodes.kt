/*
 * The request code is looked up through CodeLookup on each read.
 */
package unnamed

internal object RequestCodes {
    val REQUEST_CODE: Int
        get() = CodeLookup.codeFor(31)
}
