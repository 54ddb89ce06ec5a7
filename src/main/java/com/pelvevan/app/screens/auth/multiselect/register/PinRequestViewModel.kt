/*
 * Backs the PIN request step: it copies the bundle's e-mail and personal data into FlowState
 * holders and, on generatePin, runs requestPin in viewModelScope. The result arrives in pinEvents
 * as Complete with the code, and any failure that is thrown goes to postError instead.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.domain.models.auth.RegisterDataBundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DokobitClient
import unnamed.FieldKey
import unnamed.FlowState
import unnamed.SingleLiveEvent

class PinRequestViewModel(
    mode: CodeMode,
    bundle: RegisterDataBundle,
    val repository: DokobitClient
) : BaseViewModel() {

    internal val email: FlowState<String?> = FlowState<String?>(bundle.email)
    internal val personalData: FlowState<HashMap<FieldKey, Any?>> =
        FlowState<HashMap<FieldKey, Any?>>()
    val pinEvents: SingleLiveEvent<PinEvent> = SingleLiveEvent()
    sealed class PinEvent() {
        data class Complete(val code: String) : PinEvent()
        data object Back : PinEvent()
        data object Close : PinEvent()
    }

    /**
     * The holder's first value is bundle.personalData.
     */
    init {
        val phone = bundle.personalData
        personalData.setValue(phone)
    }

    /** The confirmation's next button: asks for the registration's PIN ([requestPin]). */
    fun generatePin() {
        // runCatching keeps a failing request from escaping the coroutine; its exception goes to
        // postError.
        viewModelScope.launch { runCatching { requestPin() }.onFailure(::postError) }
    }
}
