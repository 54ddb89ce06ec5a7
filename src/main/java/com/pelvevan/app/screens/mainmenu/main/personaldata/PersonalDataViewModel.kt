package com.pelvevan.app.screens.mainmenu.main.personaldata

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AddressFormViewModel
import unnamed.BaseViewModel4
import unnamed.CardItem
import unnamed.DelayedRetrySuspendLambda
import unnamed.FieldKey
import unnamed.FlowState
import unnamed.IdentityService
import unnamed.PersonalDataToggleFunction
import unnamed.PersonalInfoMapper
import unnamed.SessionStoreScopedTask
import unnamed.SingleLiveEvent
import unnamed.ViewModelFlowHelpers.launchFlowWithDefaults

/**
 * The account's personal data (PersonalDataFragment): the account's fields in the address form
 * ([fieldState]), the ones the operator lets the player change shown; the changed values go to the
 * account through [eventSource] (SavePersonalDataLambda) once every shown field passes. The save
 * button follows whether a field was changed (PersonalDataToggleFunction).
 */
class PersonalDataViewModel(
    val fieldState: AddressFormViewModel,
    val eventSource: IdentityService,
    private val personalInfo: PersonalInfoMapper,
) : BaseViewModel4() {

    /** The screen's moves, each delivered once (the error dialog's close, a saved change). */
    @JvmField
    val navigationChannel = NavigationChannel()
    val loadErrors = SingleLiveEvent<Throwable>()
    val saveEnabled = FlowState(false)
    private val changed = MutableStateFlow(false)

    init {
        handleAction()
        viewModelScope.launch { changed.collect { PersonalDataToggleFunction(this@PersonalDataViewModel).invoke(it) } }
        // The address line is looked up as it is typed, as on the registration's form.
        viewModelScope.launch {
            DelayedRetrySuspendLambda(fieldState).invoke().collectLatest { SessionStoreScopedTask(fieldState).invoke(it) }
        }
    }

    /** Loads the account's fields (again, from the error dialog's retry). */
    fun handleAction() {
        launchFlowWithDefaults(this, null, loadErrors::postValueOnMain) {
            val data = personalInfo.buildPersonalInfoMap(true)
            fieldState.initializeFields(data.keys.toList(), data, false, false, false)
        }
    }

    suspend fun onToggle(enabled: Boolean) = saveEnabled.postValue(enabled)

    /** A picked field was tapped: its picker, opened at the field's value. */
    fun onAction(key: FieldKey) = fieldState.updateSelectionState(key, fieldState.fieldValues[key]?.value)

    /** The player typed or picked [value] for [key]; the address line is looked up and checked at the save. */
    fun onField(key: FieldKey, value: Any?) {
        fieldState.setFieldValue(key, value ?: return, key != FieldKey.AddressLine)
        changed.value = fieldState.fieldValues.keys.any { fieldState.getFormattedFieldValue<Any>(it) != null }
    }

    /** One of the lookup's addresses was picked: it fills the address's fields. */
    fun onAddressPicked(address: CardItem) {
        viewModelScope.launch { fieldState.onAddressResolved(address) }
    }

    /** The save button: with every shown field passing, the changes go to the account; else each field shows its check. */
    fun save() {
        if (!fieldState.validateAll()) return
        launchFlowWithDefaults(this) { SavePersonalDataLambda(this@PersonalDataViewModel).invoke() }
    }

    class NavigationChannel : SingleLiveEvent<Navigation>() {
        fun send(event: Navigation) = postValueOnMain(event)
    }

    sealed interface Navigation {
        data object NavigateBack : Navigation
        data object ShowExitDialog : Navigation
    }
}
