/*
 * Data class of five independent boolean flags for what to show after login; equality and copy
 * cover all five.
 */
package unnamed

data class UserStatusBehavior(
    val showVerificationAfterLogin: Boolean,
    val showUpdateGamblingContractAfterLogin: Boolean,
    val showKycErrorAfterLogin: Boolean,
    val showWithdrawalsBlockedAfterLogin: Boolean,
    val showDepositsBlockedAfterLogin: Boolean,
) {
}
