/*
 * Immutable settings for a form, including a predicate deciding from a dynamic form whether it
 * starts completed.
 */
package unnamed

data class PersonalDetailsKycFormConfiguration(
    val configurationId: Int,
    val requiresChangesToSubmit: Boolean,
    val supportsActivationCodeResend: Boolean,
    val emailVerificationCode: String?,
    val isInitiallyCompleted: (FormItemMapper.DynamicForm) -> Boolean,
    val requiresFinancialVerification: Boolean,
)
