/*
 * Draws the dynamic registration's screens and reads their step data. Small helpers pull flags and
 * keys out of a step's metadata: whether it is an identification step, whether to hide the step
 * progress, and which info layout it uses. InfoScreen and CustomFirstScreenContent draw whole-page
 * steps, and DynamicRegistrationForm draws a step's fields by their kind. None of the drawing code
 * changes state itself. Every edit, tap, suggestion pick and submit goes out as a UiAction or a
 * callback, and the caller feeds the updated fields back in as MutableState. SmsReceiver passes a
 * code found in a received SMS to whatever listener is set.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** The component a custom registration field is drawn with (its "ComponentName"). */
fun ContractFieldState.componentName(): String? = properties?.get("ComponentName")?.toString()

/** The ways to register the custom first screen offers, by the switch field's value. */
enum class RegistrationSwitch(val id: String, val defaultTranslationKey: String) {
    // The id is the value the switch field carries, compared as written. The default translation
    // key labels the option when no other label is given.
    SMART_ID("SmartId", "registration_with_smart_id"),
    MOBILE_ID("MobileId", "registration_with_mobile_id"),
    MANUAL("Manual", "registration_manual"),
}

/** One way to register: the step and configuration it changes to, under its label. */
data class RegistrationSwitchOption(val step: Long, val configurationId: Long, val translationKey: String, val switch: RegistrationSwitch)

/**
 * Title and subtitle are translation keys, resolved through formatStringResource when the screen
 * is drawn.
 */
data class CustomFirstScreen(val title: String, val subtitle: String, val options: List<RegistrationSwitchOption>)

/** A step of the e-ID identification (Smart-ID, Mobile-ID), by the answer's "Name". */
fun isIdentificationStep(step: RegistrationStep?): Boolean {
    /**
     * Reads "Name" from the step's own metadata, not from its data's metadata.
     */
    val name = step?.metadata?.get("Name")?.toString()
    /**
     * A missing name is null, and null equals neither string, so a step without a name is never an
     * identification step.
     */
    return name.equals("SmartId", ignoreCase = true) || name.equals("MobileId", ignoreCase = true)
}

/**
 * Reads the step data's metadata. The result is true only for a value that reads "true" in any
 * case, so a missing key or any other value keeps the progress shown.
 */
fun hidesStepProgress(step: RegistrationStep?) = step?.data?.metadata?.get("HideStepProgress")?.toString().toBoolean()

/** The first of [keys] the properties set to a non-blank value. */
fun firstTranslationKey(properties: Map<String, Any?>?, vararg keys: String): String? =
    keys.firstNotNullOfOrNull { key -> properties?.get(key)?.toString()?.takeIf { it.isNotBlank() } }

/** A step drawn as a page of text with its buttons (the step's "Layout" names it). */
data class InfoScreenState(val titleKey: String, val textKey: String?, val actions: List<ContractFieldState>)

/**
 * Returns null unless the step's data has metadata whose "Layout" matches the wanted layout,
 * ignoring case.
 */
private fun infoScreenState(step: RegistrationStep, layout: String): InfoScreenState? {
    val metadata = step.data.metadata ?: return null
    /**
     * A missing "Layout" gives a null string, which never equals the layout, so that step is not
     * an info screen.
     */
    if (!metadata["Layout"]?.toString().equals(layout, ignoreCase = true)) return null
    /**
     * The title falls back to "registration_title_big". The text stays null when no subtitle key
     * is set, and only visible BUTTON fields become the page's extra actions.
     */
    return InfoScreenState(
        metadata["TitleTranslationKey"]?.toString() ?: "registration_title_big",
        metadata["SubtitleTranslationKey"]?.toString(),
        step.data.items.filter { it.kind == ContractFieldKind.BUTTON && !it.isHidden },
    )
}

/**
 * "Intro" and "Verification" are the only two layouts read here, and both share the same state and
 * drawing.
 */
fun introScreenState(step: RegistrationStep) = infoScreenState(step, "Intro")
fun verificationScreenState(step: RegistrationStep) = infoScreenState(step, "Verification")

@Composable
private fun InfoScreen(modifier: Modifier, state: InfoScreenState, enabled: Boolean, onClose: () -> Unit, onContinue: () -> Unit, onAction: (ContractFieldState) -> Unit) {
    // The header, title, text, actions and continue button stack vertically, with the medium
    // padding as both margin and gap.
    Column(modifier.padding(AppTheme.dimensions.paddingMedium), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium)) {
        // A whole-page step shows "1 / 1" with no progress text and a close button. Any header
        // action, CLOSE being the only one, closes the screen.
        RegistrationHeader(Modifier, hideProgress = true, showCloseButton = true, currentStep = 1, stepCount = 1) { onClose() }
        Text(formatStringResource(state.titleKey), style = AppTheme.typography.title)
        state.textKey?.let { Text(formatStringResource(it)) }
        // An action's label is its field's required-error key without the suffix. For example,
        // "TermsLink" gives "termslink_required" and then "termslink".
        state.actions.forEach { action ->
            TextButton(onClick = { onAction(action) }, enabled = enabled) { Text(formatStringResource(action.errorKeyFor().removeSuffix("_required"))) }
        }
        // Continue is always shown, and [enabled] gates it along with the action buttons.
        Button(onClick = onContinue, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(formatStringResource("continue")) }
    }
}

/**
 * Passes [enabled] through, so the intro's buttons can be turned off while a request runs.
 */
@Composable
fun IntroScreen(modifier: Modifier, state: InfoScreenState, enabled: Boolean, onClose: () -> Unit, onContinue: () -> Unit, onAction: (ContractFieldState) -> Unit) =
    InfoScreen(modifier, state, enabled, onClose, onContinue, onAction)

/**
 * Always enabled: the verification page has no disabled state.
 */
@Composable
fun VerificationScreen(modifier: Modifier, state: InfoScreenState, onClose: () -> Unit, onContinue: () -> Unit, onAction: (ContractFieldState) -> Unit) =
    InfoScreen(modifier, state, true, onClose, onContinue, onAction)

/**
 * Each option is a full-width button that reports its RegistrationSwitchOption. The login link
 * below it goes through [onLogin].
 */
@Composable
fun CustomFirstScreenContent(modifier: Modifier, screen: CustomFirstScreen, enabled: Boolean, onClose: () -> Unit, onLogin: () -> Unit, onSelect: (RegistrationSwitchOption) -> Unit) {
    Column(modifier.padding(AppTheme.dimensions.paddingMedium), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium)) {
        // The header is the same as the info screens': progress hidden, close shown. Any header
        // action goes to [onClose].
        RegistrationHeader(Modifier, hideProgress = true, showCloseButton = true, currentStep = 1, stepCount = 1) { onClose() }
        Text(formatStringResource(screen.title), style = AppTheme.typography.title)
        Text(formatStringResource(screen.subtitle))
        screen.options.forEach { option ->
            Button(onClick = { onSelect(option) }, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(formatStringResource(option.translationKey)) }
        }
        // The "already_have_account" link is gated by [enabled] like the options.
        TextButton(onClick = onLogin, enabled = enabled) { Text(formatStringResource("already_have_account")) }
    }
}

/** What the registration's header is asked to do. */
enum class HeaderAction { CLOSE }

/** The step counter ("2 / 4") and the close button. */
@Composable
fun RegistrationHeader(modifier: Modifier, hideProgress: Boolean, showCloseButton: Boolean, currentStep: Int, stepCount: Int, onAction: (HeaderAction) -> Unit) {
    // The progress text sits at the start and the close button at the end, via SpaceBetween.
    Row(modifier.fillMaxWidth().padding(AppTheme.dimensions.paddingMedium), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // With [hideProgress] the text is empty but stays in place, so the close button keeps its
        // side. Otherwise it reads, for example, "2 / 4".
        Text(if (hideProgress) "" else "$currentStep / $stepCount", Modifier.testTag("RegistrationStepProgress"))
        if (showCloseButton) {
            // The test tags "RegistrationStepProgress" and "RegistrationClose" let UI tests find
            // the header's parts.
            TextButton(onClick = { onAction(HeaderAction.CLOSE) }, Modifier.testTag("RegistrationClose")) { Text(formatStringResource("close")) }
        }
    }
}

/** A dialog with a confirm and, when [onDismiss] is given, a dismiss button. */
@Composable
fun MessageDialog(title: String, message: String? = null, confirmText: String, dismissText: String? = null, onConfirm: () -> Unit, onDismiss: (() -> Unit)? = null) {
    // Without [onDismiss], tapping outside or pressing back calls [onConfirm], and no dismiss
    // button is drawn. A dismiss button given without [dismissText] shows an empty label.
    AlertDialog(
        onDismissRequest = onDismiss ?: onConfirm,
        title = { Text(title) },
        text = message?.let { { Text(it) } },
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        dismissButton = onDismiss?.let { { TextButton(it) { Text(dismissText.orEmpty()) } } },
    )
}

/**
 * The step's fields, each under its name as test tag with its error, and the submit button: text
 * fields, checkboxes, choices and buttons, as their kind says. [header] and [footer] are the
 * step's extra rows, none here.
 */
@Composable
fun DynamicRegistrationForm(
    modifier: Modifier,
    items: List<MutableState<ContractFieldState>>,
    showValidationErrors: Boolean,
    onAction: (UiAction) -> Unit,
    isItemVisible: (ContractFieldState, List<MutableState<ContractFieldState>>) -> Boolean,
    hasResult: Boolean,
    showSubmitButton: Boolean,
    placeSuggestions: List<PlacePrediction>,
    addressSuggestions: List<AddressSuggestionItem>,
    canSubmit: Boolean,
    isReadOnly: Boolean,
    titleKey: String?,
    titleIconUrl: String?,
    subtitleKey: String?,
    maxPhoneLength: Int,
    phonePattern: String,
    header: (@Composable () -> Unit)?,
    isRegistrationIdentification: Boolean,
    isLoginIdentification: Boolean,
    isLoginIdentificationStep: Boolean,
    footer: (@Composable () -> Unit)?,
    showTitle: Boolean,
    hasPrefilledData: Boolean,
    hideErrors: Boolean,
    showCustomLayout: Boolean,
) {
    // The whole form scrolls as one column, so long steps and the suggestion lists below stay
    // reachable.
    Column(
        modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(AppTheme.dimensions.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
    ) {
        header?.invoke()
        // The title needs both [showTitle] and a key, while the subtitle shows whenever its key is
        // set.
        if (showTitle) titleKey?.let { Text(formatStringResource(it), style = AppTheme.typography.title) }
        subtitleKey?.let { Text(formatStringResource(it)) }
        // A field is drawn only when the caller's [isItemVisible] accepts it against all fields
        // and the server did not mark it hidden.
        items.filter { isItemVisible(it.value, items) && !it.value.isHidden }.forEach { state ->
            val field = state.value
            // The error key is kept only when the field has an error, [hideErrors] is off and the
            // key is not blank. Otherwise no error line is drawn.
            val error = field.errorKey?.takeIf { field.hasError && !hideErrors && it.isNotBlank() }
            when (field.kind) {
                // The checkbox reads its value as a boolean, so only "true" in any case is checked
                // and null is unchecked. Toggling sends "true" or "false" with the flag true.
                ContractFieldKind.CHECKBOX_INPUT -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = field.value.toBoolean(),
                        onCheckedChange = { onAction(UiAction.InputChanged(field.name, it.toString(), true)) },
                        modifier = Modifier.testTag(field.name),
                        enabled = !isReadOnly,
                    )
                    // Labels come from "field_" plus the lower-cased name, for example "FirstName"
                    // gives "field_firstname".
                    Text(formatStringResource("field_" + field.name.lowercase()))
                }
                ContractFieldKind.SELECT_INPUT -> Column(Modifier.testTag(field.name)) {
                    Text(formatStringResource("field_" + field.name.lowercase()))
                    // Each option is a clickable line marked filled when its code equals the
                    // field's value. Picking one sends the option's code, not its text.
                    field.options.orEmpty().forEach { option ->
                        val chosen = option.code == field.value
                        Text(
                            (if (chosen) "● " else "○ ") + option.text,
                            Modifier.fillMaxWidth().clickable(enabled = !isReadOnly) { onAction(UiAction.InputChanged(field.name, option.code, true)) }
                                .testTag(field.name + ":" + option.code),
                        )
                    }
                }
                // The button reports the whole field, so the caller can tell Back or ChangeStep
                // buttons apart by the field itself.
                ContractFieldKind.BUTTON -> TextButton(onClick = { onAction(UiAction.ButtonClicked(field)) }, Modifier.testTag(field.name)) {
                    Text(formatStringResource("field_" + field.name.lowercase()))
                }
                // Redirect and unknown fields draw no control, though their error line can still
                // appear. Date and text fields fall through to the text field below.
                ContractFieldKind.URL_REDIRECT, ContractFieldKind.UNKNOWN -> Unit
                else -> OutlinedTextField(
                    value = field.value.orEmpty(),
                    onValueChange = { onAction(UiAction.InputChanged(field.name, it, false)) },
                    modifier = Modifier.fillMaxWidth().testTag(field.name),
                    label = { Text(formatStringResource("field_" + field.name.lowercase())) },
                    isError = error != null && showValidationErrors,
                    readOnly = isReadOnly,
                    singleLine = true,
                    visualTransformation = if (field.isPassword()) PasswordVisualTransformation() else VisualTransformation.None,
                )
            }
            // This error line appears whenever a key was kept, while the text field's red outline
            // also needs [showValidationErrors]. Its tag is the field name plus "Error".
            if (error != null) Text(formatStringResource(error), Modifier.testTag(field.name + "Error"), color = AppTheme.colors.error)
        }
        // Only Suggestion items are listed. Each one is tied to the first address field, and when
        // the step has none, nothing is listed.
        addressSuggestions.filterIsInstance<AddressSuggestionItem.Suggestion>().forEach { suggestion ->
            val fieldName = items.firstOrNull { it.value.isAddress() }?.value?.name ?: return@forEach
            Text("${suggestion.code} - ${suggestion.city}", Modifier.clickable { onAction(UiAction.AddressSuggestionSelected(fieldName, suggestion)) })
        }
        placeSuggestions.forEach { prediction ->
            val fieldName = items.firstOrNull { it.value.isAddress() }?.value?.name ?: return@forEach
            // Place predictions go to the same first address field, shown by their text.
            Text(prediction.text, Modifier.clickable { onAction(UiAction.PlaceSuggestionSelected(fieldName, prediction)) })
        }
        footer?.invoke()
        // The full-screen step layout (no title here) hides the default button and goes on with its
        // own continue, unless the step already has its result.
        if (showSubmitButton || !showTitle && !hasResult) {
            // The tag "RegistrationSubmit" marks the single submit button, which sends
            // UiAction.Submit.
            Button(onClick = { onAction(UiAction.Submit) }, Modifier.fillMaxWidth().testTag("RegistrationSubmit")) {
                Text(formatStringResource("continue"))
            }
        }
    }
}

/** A host that draws its own (collapsing) top bar over the registration. */
interface ToolbarHost {
    /**
     * Tells whether the host already draws a top bar over the registration.
     */
    fun hasToolbar(): Boolean
}

/** The SMS Retriever's broadcast: the code of the SMS it read goes to [listener]. */
class SmsReceiver : BroadcastReceiver() {
    /**
     * While no listener is set, a code read from an SMS is dropped.
     */
    var listener: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the SMS Retriever's message extra is ignored.
        val message = intent.extras?.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: return
        // Takes the first run of four to eight digits. For example, "Your code is 123456" gives
        // "123456", and a run of ten digits gives its first eight.
        Regex("\\d{4,8}").find(message)?.value?.let { listener?.invoke(it) }
    }
}
