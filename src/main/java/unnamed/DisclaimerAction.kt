/*
 * Closed set of disclaimer actions: ten singleton actions without arguments plus Disclaimer, which
 * carries a URL. Because the type is sealed, a when over it can be exhaustive.
 */
package unnamed

sealed interface DisclaimerAction {
    object ShowAction : DisclaimerAction
    object HideAction : DisclaimerAction
    object ResetAction : DisclaimerAction
    object SkipAction : DisclaimerAction
    object DismissAction : DisclaimerAction
    object AcceptAction : DisclaimerAction
    object ReadAction : DisclaimerAction
    object OpenAction : DisclaimerAction
    object RetryAction : DisclaimerAction
    object CloseAction : DisclaimerAction
    data class Disclaimer(
        val url: String
    ) : DisclaimerAction
}
