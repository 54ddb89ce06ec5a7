/*
 * Input edits and address picks rebuild the field list through updateFieldsDataUseCase and hand it
 * to applyFieldUpdate, and both are ignored while the repository is busy. Resend, submit and link
 * opening go through ViewModelFlowHelpers.launchRequest instead.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference bound to an AuthRepository: dispatches each ActivationAction to the matching
// handler of the bound instance.
class FieldsEventFunctionRef(
    arity: Int, receiver: Any, ownerClass: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), (ActivationAction) -> Unit {

    override fun invoke(action: ActivationAction) {
        // The receiver is cast on each call, so binding anything other than an AuthRepository
        // fails here with ClassCastException.
        val repo = receiver as AuthRepository
        val stateFlow = repo.uiState
        when (action) {
            ActivationAction.LoadData -> repo.loadData()
            is ActivationAction.ChangeInput -> {
                if (repo.isBusy()) return
                val current = stateFlow.value as PersonalDetailsKycState
                // Example: with submit disabled and field x holding "a", an edit of x to "b" gives
                // true and an edit to "a" gives false. With submit enabled the result is always
                // true.
                val fieldsChanged = current.isSubmitEnabled || current.items.any { item ->
                    item.name == action.inputName && item.value != action.value
                }
                AuthRepository.applyFieldUpdate(
                    repo,
                    repo.updateFieldsDataUseCase.execute(
                        (stateFlow.value as PersonalDetailsKycState).items,
                        action.inputName,
                        action.value,
                        action.done,
                        repo::onValidationEvent
                    ),
                    false,
                    fieldsChanged,
                    6
                )
            }
            is ActivationAction.SelectAddressSuggestion -> {
                if (repo.isBusy()) return
                repo.pendingAddressSearch = null
                var prev: Any?
                do {
                    prev = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        prev,
                        (prev as PersonalDetailsKycState).copy(selectedSuggestion = null, addressSuggestions = emptyList())
                    )
                )
                // done is passed as true for a picked suggestion, unlike ChangeInput, which
                // forwards action.done.
                AuthRepository.applyFieldUpdate(
                    repo,
                    repo.updateFieldsDataUseCase.execute(
                        (stateFlow.value as PersonalDetailsKycState).items,
                        action.inputName,
                        action.value,
                        true,
                        repo::onValidationEvent
                    ),
                    false,
                    false,
                    14
                )
            }
            ActivationAction.ResendActivationCode -> {
                val current = stateFlow.value as PersonalDetailsKycState
                // Example: with isResending false, resendCooldownSeconds 0 and the resend option
                // shown, the request starts; a cooldown of 5 or a resend already running blocks
                // it.
                if (!repo.isResending && current.resendCooldownSeconds <= 0 && current.showActivationCodeResend) {
                    repo.isResending = true
                    ViewModelFlowHelpers.launchRequest(
                        repo,
                        { repo.resendCode() },
                        { repo.resendFailed() },
                        null,
                        { repo.resendDone() },
                        12
                    )
                }
            }
            ActivationAction.Submit -> {
                // Submit is skipped while loading or once the saved state holds true under
                // "email_verification_link_finished". A missing key counts as not finished.
                if (!(stateFlow.value as PersonalDetailsKycState).isLoading &&
                    repo.savedState.get("email_verification_link_finished") != true
                ) {
                    ViewModelFlowHelpers.launchRequest(
                        repo,
                        { repo.submitStart() },
                        { repo.submitFailed() },
                        null,
                        { repo.submitDone() },
                        12
                    )
                }
            }
            is ActivationAction.OpenLink -> {
                ViewModelFlowHelpers.launchRequest(
                    repo, null, null, null,
                    { repo.openLink(action.url) },
                    15
                )
            }
        }
    }
}
