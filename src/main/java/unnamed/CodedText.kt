/*
 * Pairs an integer code with text; toString returns only the text.
 */
package unnamed

class CodedText(val code: Int, val text: String) {
    override fun toString(): String = text
}
