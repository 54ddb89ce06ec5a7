/*
 * Find the offsets that bound the line around an index, splitting only on '\n'.
 */
package unnamed

fun findLineStart(index: Int, text: CharSequence): Int {
    for (i in index downTo 1) {
        if (text[i - 1] == '\n') return i
    }
    return 0
}

fun findLineEnd(index: Int, text: CharSequence): Int {
    for (i in index..<text.length) {
        if (text[i] == '\n') return i
    }
    return text.length
}
