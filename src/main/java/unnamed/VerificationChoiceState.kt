/*
 * An immutable state for a choice screen. It holds a title translation key, a back-button flag and
 * the list of choices, with value equality and a readable toString.
 */
package unnamed

class VerificationChoiceState(
    val titleTranslationKey: String,
    val showBackButton: Boolean,
    val choices: ArrayList<*>
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other is VerificationChoiceState) {
            if (titleTranslationKey != other.titleTranslationKey) {
                return false
            }
            if (showBackButton != other.showBackButton) {
                return false
            }
            // Choices use list equality, so the same elements in the same order count as equal,
            // even in different list instances.
            return if (choices != other.choices) false else true
        }
        return false
    }

    override fun hashCode(): kotlin.Int {
        // The key's hash is multiplied by 31, the flag's hash is added, that sum is multiplied by
        // 31 and the choices' hash is added, covering the same fields equals compares.
        val hashCode: kotlin.Int =
            (titleTranslationKey.hashCode() * 31 + showBackButton.hashCode()) * 31
        return hashCode + choices.hashCode()
    }

    override fun toString(): String {
        return "VerificationChoiceState(titleTranslationKey=" + titleTranslationKey + ", showBackButton=" + showBackButton + ", choices=" + choices + ")"
    }
}
