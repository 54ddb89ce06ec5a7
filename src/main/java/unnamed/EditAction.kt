package unnamed

/**
 * Edit actions, each with an integer code.
 *
 * @property code The [Int] code.
 */
enum class EditAction(val code: Int) {
    /**
     * Codes run 0 to 4 in declaration order; reordering entries keeps each code as written.
     */
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    /**
     * Same value as [code].
     */
    val value: Int = code
}
