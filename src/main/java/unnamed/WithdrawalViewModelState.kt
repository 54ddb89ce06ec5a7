/*
 * Immutable withdrawal form state that holds each entered bank or wallet field beside its
 * validation result, defaulting to empty strings, Empty results and no warning.
 */
package unnamed

internal data class WithdrawalViewModelState(
    val bankCode: String = "",
    val bankCodeValidationResult: ValidationResult = ValidationResult.Empty,
    val bankIban: String = "",
    val ibanValidationResult: ValidationResult = ValidationResult.Empty,
    val accountNumber: String = "",
    val accountNumberValidationResult: ValidationResult = ValidationResult.Empty,

    val receiverSubBank: String = "",
    val receiverBankValidationResult: ValidationResult = ValidationResult.Empty,

    val cryptoWalletAddress: String = "",
    val cryptoValidationResult: ValidationResult = ValidationResult.Empty,

    val showCreditCardWarning: Boolean = false
) {
    /**
     * Computed in the constructor, so copy() recomputes it. Only the four bank-related results
     * count, so crypto validation never affects it, and each of them must equal NavigationSuccess.
     */
    val valid: Boolean = listOf(
        receiverBankValidationResult,
        bankCodeValidationResult,
        ibanValidationResult,
        accountNumberValidationResult,
    ).all { it == ValidationResult.NavigationSuccess }
}
