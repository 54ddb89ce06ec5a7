/*
 * Anything that can supply a label string on demand.
 */
package unnamed

interface TextProvider {
    fun getLabel(): String
}
