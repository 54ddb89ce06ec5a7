/*
 * Turns each edit into a masked field: "BE", then digit slots in groups of 2, 4, 4 and 4. The
 * cursor follows the typed digits, and the local pattern check runs once all 14 digits are in.
 * Continue runs that check again and, only on NavigationSuccess, starts the network check in
 * validateIban, which writes requestState and result. In countdown mode the screen uses the
 * countdown strings, and leaving the screen schedules Success for the deadline.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import android.content.Context
import com.pelvevan.app.R
import kotlinx.coroutines.delay
import unnamed.AnalyticsEvent
import unnamed.BankAccountErrorHandler
import unnamed.BankAccountTranslations
import unnamed.BaseViewModel
import unnamed.ErrorMapper
import unnamed.EventChannel2
import unnamed.Fx2Holder
import unnamed.FlowState
import unnamed.IbanValidator
import unnamed.ListItemOptions
import unnamed.SingleLiveEvent
import unnamed.TextFieldValueState
import androidx.compose.ui.text.TextRange
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.localizedString
import unnamed.launchFlowWithDefaults

class BankAccountViewModel(
    private val countdownEnabled: Boolean,
    private val deadlineMillis: Long,
    val events: EventChannel2,
    val ibanRepository: Fx2Holder,
    private val config: ListItemOptions,
    private val analytics: ErrorMapper
) : BaseViewModel() {

    /**
     * Gets BankAccountState.Success from the onExit countdown or from validateIban after a
     * confirmed check.
     */
    val result: SingleLiveEvent<BankAccountState> = SingleLiveEvent()
    /**
     * Starts as the empty mask with 14 underscore slots, the same text EditText falls back to.
     */
    val ibanField: FlowState<TextFieldValueState> = FlowState(
        initialValue = TextFieldValueState(
            text = "BE __ ____ ____ ____",
            selection = TextRange.Zero
        )
    )
    private val ibanDigits: FlowState<String> = FlowState(initialValue = "")
    private val showCountdown: FlowState<Boolean> = FlowState(initialValue = countdownEnabled)
    /**
     * Written only by EditText: true just when 14 digits are in and the pattern check passes.
     */
    val ibanValid: FlowState<Boolean> = FlowState()
    val requestState: FlowState<ValidationResult> = FlowState()
    /**
     * Picked from countdownEnabled at construction: the countdown strings when true, the add
     * strings when false.
     */
    val translations: FlowState<BankAccountTranslations> = FlowState(
        initialValue = when (countdownEnabled) {
            false -> BankAccountTranslations(
                titleText = R.string.bank_account_add_header,
                messageText = R.string.bank_account_add_content,
                buttonLabel = R.string.bank_account_add_button
            )

            true -> BankAccountTranslations(
                titleText = R.string.bank_account_countdown_header,
                messageText = R.string.bank_account_countdown_content,
                buttonLabel = R.string.bank_account_countdown_button
            )
        }
    )
    /**
     * Holds the last network-check failure; handleError sets it and every accepted edit clears it.
     */
    private val error: FlowState<Throwable?> = FlowState(initialValue = null)
    /**
     * Accepts two letters followed by exactly 14 digits (the mask's full count), spaces left out.
     */
    private val ibanValidator: IbanValidator = IbanValidator("^[a-zA-Z]{2}\\d{14}$")
    private val isLoading = FlowState(initialValue = false)

    init {
        events.track(AnalyticsEvent.AddBankAccountInput)
    }

    override fun onEnter() {
        isLoading.value = false
    }

    override fun onExit() {
        // The coroutine delays by deadlineMillis minus the current wall-clock time, then emits
        // Success. For example, a deadline 5,000 ms ahead waits 5 s, and a deadline already past
        // gives a delay of zero or less, from which kotlinx delay returns at once.
        if (deadlineMillis > 0L && countdownEnabled) {
            launchFlowWithDefaults {
                val currentTimeMillis = System.currentTimeMillis()
                val waitFor = deadlineMillis - currentTimeMillis
                delay(waitFor)
                result.value = BankAccountState.Success
            }
        }
        isLoading.postValue(false)
    }

    fun handleAction(action: AddBankAccountAction) {
        val currentIban = ibanField.value

        when (action) {
            AddBankAccountAction.Continue -> {
                // Validates the mask text as shown, spaces left out, against the pattern above;
                // the network check starts only on NavigationSuccess.
                requestState.value = ibanValidator.validate(currentIban?.text)
                // On any other result nothing is launched, and requestState alone carries the
                // failure to the screen.
                if (requestState.value is ValidationResult.NavigationSuccess) {
                    launchFlowWithDefaults(
                        progress = ::setGlobalProgressVisibility,
                        onError = { handleError(it) }
                    ) { validateIban() }
                    return
                }
            }

            is AddBankAccountAction.EditText -> {
                val newValue = action.newValue
                val newValueString = newValue.text

                // With 14 digits the mask is 21 characters, since it ends in a space ("BE 12 3456
                // 7890 1234 "). Longer text, such as a 15th digit typed after it, is dropped and
                // the field keeps its old value.
                if (newValueString.length > 21) return

                val newIbanDigits: String = newValueString.filter { it.isDigit() }
                ibanDigits.value = newIbanDigits
                error.value = null

                // Each count places the digits into the mask and pads the rest with underscores,
                // so "123" gives "BE 12 3___ ____ ____". Zero digits, or more than 14 (as from
                // pasted all-digit text), give the empty mask.
                val ibanString: String = when (newIbanDigits.length) {
                    1 -> newIbanDigits.replace("(\\d{1})".toRegex(), "BE $1_ ____ ____ ____")
                    2 -> newIbanDigits.replace("(\\d{2})".toRegex(), "BE $1 ____ ____ ____")
                    3 -> newIbanDigits.replace("(\\d{2})(\\d{1})".toRegex(), "BE $1 $2___ ____ ____")
                    4 -> newIbanDigits.replace("(\\d{2})(\\d{2})".toRegex(), "BE $1 $2__ ____ ____")
                    5 -> newIbanDigits.replace("(\\d{2})(\\d{3})".toRegex(), "BE $1 $2_ ____ ____")
                    6 -> newIbanDigits.replace("(\\d{2})(\\d{4})".toRegex(), "BE $1 $2 ____ ____")
                    7 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{1})".toRegex(), "BE $1 $2 $3___ ____")
                    8 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{2})".toRegex(), "BE $1 $2 $3__ ____")
                    9 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{3})".toRegex(), "BE $1 $2 $3_ ____")
                    10 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{4})".toRegex(), "BE $1 $2 $3 ____")
                    11 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{4})(\\d{1})".toRegex(), "BE $1 $2 $3 $4___")
                    12 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{4})(\\d{2})".toRegex(), "BE $1 $2 $3 $4__")
                    13 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{4})(\\d{3})".toRegex(), "BE $1 $2 $3 $4_")
                    14 -> newIbanDigits.replace("(\\d{2})(\\d{4})(\\d{4})(\\d{4})".toRegex(), "BE $1 $2 $3 $4 ")
                    else -> "BE __ ____ ____ ____"
                }

                // Calculate a sensible new cursor position.
                val newCursor: Int = run {
                    // Number of digits the user had in front of the cursor
                    val parameter = newValueString.take(newValue.selection.end).count { it.isDigit() }
                    // Walks the new text and stops just after the digit whose running count
                    // matches. For example, 3 digits before the cursor in "BE 12 3___ ____ ____"
                    // stop at the "3" at index 6, giving 7. With no digits before the cursor, the
                    // first character already matches and the cursor goes to 3, just after "BE ".
                    // If the new text has fewer digits, the cursor goes to the end.
                    var count = 0
                    val stringLength = ibanString.length
                    for (index in 0 until stringLength) {
                        val char = ibanString[index]
                        if (char.isDigit()) count++
                        if (count == parameter) {
                            return@run if (count == 0) 3 else index + 1
                        }
                    }
                    ibanString.length
                }
                // Clamps the cursor to the new text's bounds so the TextRange always fits inside
                // it.
                val cursorPosition = newCursor.toInt().coerceIn(0, ibanString.length)

                ibanField.value = TextFieldValueState(
                    text = ibanString,
                    selection = TextRange(cursorPosition)
                )

                val digits = ibanDigits.value
                // Only a full count of 14 digits (the mask's) is validated here.
                if (digits != null && digits.length == 14) {
                    // Setting requestState here lets the screen see the result as soon as the 14th
                    // digit is typed, not only on Continue.
                    requestState.value = ibanValidator.validate(ibanField.value?.text)
                    ibanValid.value = requestState.value is ValidationResult.NavigationSuccess
                    return
                }

                // By default, we don't validate.
                ibanValid.value = false

                return
            }
        }
    }

    /** A failed check: the field shows the general error (see [BankAccountErrorHandler]). */
    private fun handleError(throwable: Throwable) {
        error.value = throwable
        BankAccountErrorHandler(this).handle(throwable)
    }

    /** The error line's text when the check itself failed; null leaves the screen's own text. */
    fun errorMessage(context: Context): String? =
        if ((requestState.value as? ValidationResult.Invalid)?.error == ValidationError.Generic) {
            context.localizedString(R.string.common_something_went_wrong)
        } else {
            null
        }

    /**
     * The outcome sent through result; Success is its only value.
     */
    interface BankAccountState {
        data object Success : BankAccountState
    }
}
