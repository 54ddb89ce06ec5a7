/*
 * Immutable keyboard settings compared by value: equals checks all six fields, hashCode folds the
 * same fields (the locales through their item list), and toString prints readable names for the
 * integer codes.
 */
package unnamed

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleSet
) {

    /**
     * Identity is checked first, then field by field; anything that is not an ImeOptions,
     * including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is ImeOptions) {
                val options = other
                if (this.singleLine == options.singleLine &&
                    this.capitalization == options.capitalization &&
                    this.autoCorrect == options.autoCorrect &&
                    this.keyboardType == options.keyboardType &&
                    this.imeAction == options.imeAction &&
                    this.hintLocales == options.hintLocales
                ) {
                    return true
                }
            }

            return false
        }
    }

    override fun hashCode(): Int {
        // Fields are folded in the order singleLine, capitalization, autoCorrect, keyboardType,
        // imeAction, and the locale item list is added last.
        val singleLineHash = this.singleLine.hashCode() * 31
        val withAutoCorrect = BooleanHash.combine(
            IntHash.combine(this.capitalization, singleLineHash, 31),
            31,
            this.autoCorrect
        )
        val withKeyboardType = IntHash.combine(this.keyboardType, withAutoCorrect, 31)
        // 961 (31 * 31) also steps over the always-null platform options
        val withImeAction = IntHash.combine(this.imeAction, withKeyboardType, 961)
        return this.hintLocales.items.hashCode() + withImeAction
    }

    companion object {
        /**
         * Defaults: single line off, capitalization 0, autocorrect on, keyboard type 1, IME action
         * 1 and the default locale set.
         */
        @JvmField
        val DEFAULT: ImeOptions = ImeOptions(false, 0, true, 1, 1, LocaleSet.DEFAULT)
    }

    override fun toString(): String {
        // platformImeOptions is always printed as null because the class has no such field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + Capitalization.describe(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardTypes.describe(
            this.keyboardType
        ) + ", imeAction=" + ListItemValue.describe(
            this.imeAction
        ) + ", platformImeOptions=" + null + ", hintLocales=" + this.hintLocales + ')'
    }
}
