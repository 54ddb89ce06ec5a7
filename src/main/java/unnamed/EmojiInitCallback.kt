/*
 * b() sets bf to true and owner.ready to a true BooleanValue; a() sets owner.ready to
 * DefaultOptions.DEFAULT_OPTIONS.
 */
package unnamed

import androidx.emoji2.text.d

class EmojiInitCallback(
    val bf: MutableValueState<Boolean>,
    val owner: EmojiReadiness,
) : d.f() {
    override fun a() {
        owner.ready = DefaultOptions.DEFAULT_OPTIONS
    }

    override fun b() {
        bf.value = true
        val l = BooleanValue(true)
        owner.ready = l
    }
}
