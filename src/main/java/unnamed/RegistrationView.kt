/*
 * createState reduces a SnackbarUiState's form to a RegistrationSubmitModel, or to null when no
 * usable control code is present. registrationContent draws such a model over a full-screen
 * cropped background. It shows a top bar built from topBar and stepIndicator, a title, a spinner
 * with a message and the control code, and an optional outlined cancel button. Back and close go
 * straight to their callbacks, while cancel passes its form Field to onSubmit.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun registrationContent(
    modifier: Modifier,
    model: RegistrationSubmitModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSubmit: (Field) -> Unit,
) {
    // The background image is drawn first so the Column stacks on top of it.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painterResource(R.drawable.first_background),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Insets keep the bar and the cancel button clear of the status and navigation bars, while
        // the background image still fills behind them.
        Column(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            topBar(
                modifier = Modifier.fillMaxWidth(),
                showBack = model.showBack,
                totalSteps = model.totalSteps,
                displayStep = model.displayStep,
                onBack = onBack,
                onClose = onClose,
            )

            Text(
                formatStringResource("registration_title_big"),
                Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                color = colors.onSurface,
                style = typography.title,
            )

            // The weight makes this box take whatever height is left between the title and the
            // cancel button.
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                // Progress and control code sit centered, lifted above the middle
                Column(
                    Modifier.align(Alignment.Center).offset(y = (-96).dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Indeterminate: no progress value is passed, so it spins until the model
                    // stops being shown.
                    CircularProgressIndicator(
                        color = colors.onSurface,
                        backgroundColor = colors.onSurface.withAlpha(0.3f),
                    )

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            formatStringResource(model.messageKey),
                            color = colors.onSurface,
                            style = typography.body,
                        )

                        // The test tag reuses the form field name that createState looks up.
                        Text(
                            model.controlCode,
                            modifier = Modifier.testTag("DokobitControlCode"),
                            color = colors.onSurface,
                            style = typography.title,
                        )
                    }
                }
            }

            // The cancel button appears only when the model carries a cancel field. Clicking it
            // submits that exact field.
            model.cancelField?.let { cancel ->
                actionButton(
                    Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
                    false,
                    formatStringResource("cancel"),
                    0,
                    ButtonVariant.Outlined,
                    null,
                    null,
                    { onSubmit(cancel) },
                    colors.onSurface,
                    colors.onSurface,
                )
            }
        }
    }
}

/**
 * Draws one 8dp dot per step. Loop steps are 0-based while currentStep is 1-based. For example,
 * with steps=3 and currentStep=2 only the middle dot uses the background color. A currentStep
 * outside 1..steps highlights nothing, and steps ≤ 0 draws no dots.
 */
@Composable
fun stepIndicator(
    modifier: Modifier,
    steps: Int,
    currentStep: Int,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (step in 0..<steps) {
            val color = if (step + 1 == currentStep) colors.background else colors.onSurface.withAlpha(0.3f)
            Spacer(Modifier.size(8.dp).clip(shapes.circle).background(color, RectangleShape))
        }
    }
}

/**
 * The 24dp placeholder matches the back icon's size, so the dots keep the same horizontal position
 * whether or not a back button shows. The weighted indicator fills the width between the two
 * icons.
 */
@Composable
fun topBar(
    modifier: Modifier,
    showBack: Boolean,
    totalSteps: Int,
    displayStep: Int,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier.height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBack) {
            iconButton(R.drawable.sdk_back_arrow, tint = colors.onSurface, size = 24.dp, onClick = onBack)
        } else {
            Spacer(Modifier.size(24.dp))
        }

        stepIndicator(Modifier.weight(1f), totalSteps, displayStep)

        iconButton(
            R.drawable.sdk_cancel_icon,
            Modifier.testTag("NavigationTopBarCloseButton"),
            tint = colors.onSurface,
            size = 24.dp,
            onClick = onClose,
        )
    }
}

/**
 * Returns null when there is no visible MESSAGE field named DokobitControlCode, or when its value
 * is null or blank. Every other value has a default.
 */
fun createState(state: SnackbarUiState): RegistrationSubmitModel? {
    val form = state.form
    val parameters = form.parameters
    val fields = form.fields

    val controlCode = fields.firstOrNull {
        it.kind == FieldKind.MESSAGE && it.name == "DokobitControlCode" && !it.hidden
    } ?: return null

    val code = controlCode.value?.takeIf { it.isNotBlank() } ?: return null

    // Optional: a missing or hidden CancelButton only removes the cancel button.
    val cancel = fields.firstOrNull {
        it.kind == FieldKind.BACK_BUTTON && it.name == "CancelButton" && !it.hidden
    }

    // If the field yields no key, the key falls back on the id type read from the "Name"
    // attribute. MOBILE_ID gets the mobile text, and any other result, including an absent
    // attribute, gets the smart-id text.
    val messageKey = FormUtils.messageKey(controlCode) ?: run {
        val idType = IdType.fromName(state.attributes?.get("Name")?.toString())
        when (idType) {
            IdType.MOBILE_ID -> "verification_code_pin1_mobile"
            else -> "verification_code_pin1_smart_id"
        }
    }

    // Accepts a Number or a numeric String, otherwise 3. For example, "4" gives 4, 2.7 gives 2 and
    // "x" gives 3.
    val totalSteps = when (val v = parameters?.get("TotalDisplaySteps")) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    } ?: 3

    // Parsed the same way as totalSteps but defaults to 1. Values are not checked against
    // totalSteps.
    val currentStep = when (val v = parameters?.get("DisplayStep")) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    } ?: 1

    // BackButton and CancelButton are both BACK_BUTTON fields. They are told apart only by name.
    val showBack = fields.any { it.kind == FieldKind.BACK_BUTTON && it.name == "BackButton" && !it.hidden }

    return RegistrationSubmitModel(
        messageKey = messageKey,
        controlCode = code,
        totalSteps = totalSteps,
        displayStep = currentStep,
        showBack = showBack,
        cancelField = cancel,
    )
}
