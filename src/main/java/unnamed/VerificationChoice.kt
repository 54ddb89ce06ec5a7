/*
 * Shows a screen for picking a verification method and builds that screen's state from a
 * form-driven RegistrationStep. toVerificationChoice reads the form's visible custom
 * "VerificationItems" fields and resolves each one to a VerificationType plus a step. It returns
 * null unless at least one choice survives. VerificationChoiceContent then draws the navigation
 * icons, the title and a bordered list of rows, each reporting a tap through onSelect while
 * enabled is true.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun VerificationChoiceContent(
    modifier: Modifier,
    state: VerificationChoiceState,
    enabled: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSelect: (VerificationChoice) -> Unit
) {
    // The caller's modifier sizes the Box. The inner Column fills it and applies status and
    // navigation bar insets so content stays clear of the system bars.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp)
        ) {
            NavigationButtons(
                modifier = Modifier.fillMaxWidth(),
                showBackButton = state.showBackButton,
                onBack = onBack,
                onClose = onClose,
            )

            // The title comes from state.titleTranslationKey, which toVerificationChoice defaults
            // to "choose_verification_method" when the form supplies none.
            Text(
                stringResource(state.titleTranslationKey),
                Modifier.padding(top = 32.dp),
                color = AppTheme.colors.primaryContent,
                style = AppTheme.typography.headlineSmall,
            )

            ChoiceList(
                modifier = Modifier.padding(top = 32.dp),
                choices = state.choices,
                enabled = enabled,
                onSelect = onSelect
            )
        }
    }
}

@Composable
private fun ChoiceList(
    modifier: Modifier,
    choices: List<VerificationChoice>,
    enabled: Boolean,
    onSelect: (VerificationChoice) -> Unit
) {
    // Clipping to the same shape as the border keeps each row's click feedback inside the rounded
    // outline.
    Column(
        modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .border(1.dp, AppTheme.colors.primaryContent, AppTheme.shapes.medium)
    ) {
        choices.forEachIndexed { index, choice ->
            ChoiceItem(
                modifier = Modifier.fillMaxWidth(),
                choice = choice,
                enabled = enabled,
                onSelect = onSelect
            )
            // Dividers go only between rows. With 3 choices, indexes 0 and 1 get one and index 2
            // does not, so 2 dividers are drawn.
            if (index < choices.size - 1) {
                DividerComposable(thickness = 1.dp, color = AppTheme.colors.primaryContent)
            }
        }
    }
}

@Composable
internal fun NavigationButtons(
    modifier: Modifier,
    showBackButton: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    Row(
        modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (showBackButton) {
            AppIcon(
                R.drawable.ic_arrow_back,
                tint = AppTheme.colors.primaryContent,
                size = 24.dp,
                onClick = onBack,
            )
        } else {
            // The empty Spacer keeps a first child in the Row. Without it, SpaceBetween with a
            // single child would put the close icon at the start instead of the end.
            Spacer(Modifier)
        }

        AppIcon(
            R.drawable.ic_cancel,
            tint = AppTheme.colors.primaryContent,
            size = 24.dp,
            onClick = onClose,
        )
    }
}

@Composable
private fun ChoiceItem(
    modifier: Modifier,
    choice: VerificationChoice,
    enabled: Boolean,
    onSelect: (VerificationChoice) -> Unit
) {
    Row(
        modifier
            .testTag("VerificationChoice_${choice.type.key}")
            .clickable(enabled = enabled) {
                onSelect(choice)
            }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(
            choice.type.iconId,
            tint = AppTheme.colors.primaryContent,
            size = 32.dp
        )

        // weight(1f) gives the text column all the width left between the leading and trailing
        // icons.
        Column(Modifier.weight(1f)) {
            Text(
                stringResource(choice.type.titleId),
                color = AppTheme.colors.primaryContent,
                style = AppTheme.typography.titleMedium
            )
            Text(
                stringResource(choice.type.descriptionId),
                color = AppTheme.colors.primaryContent,
                style = AppTheme.typography.bodySmall
            )
        }

        // The unchecked radio drawable is drawn for every row; no selected state is shown.
        AppIcon(
            R.drawable.ic_radio_button_unchecked,
            tint = AppTheme.colors.primaryContent,
            size = 24.dp
        )
    }
}

fun RegistrationStep.toVerificationChoice(): VerificationChoiceState? {
    val formState = formState
    val items = formState.items

    // Only a form named "VerificationChoice" is converted. Any other form falls through to null.
    if (formState.name == "VerificationChoice") {
        val verificationItems = items
            .filter {
                it.kind == FieldKind.CUSTOM &&
                        it.key == "VerificationItems" &&
                        !it.isHidden
            }

        val verificationChoices = mutableListOf<VerificationChoice>()
        verificationItems.forEach {
            // The item's name is matched against each VerificationType key. An unknown name leaves
            // the type null, and the item is dropped at the check below.
            val verificationType = VerificationType.values.find { v -> it.name == v.key }
            // Step may arrive as a number or a numeric string: 3.7 becomes 3 and "12" becomes 12.
            // A missing or unparsable step skips the item, because return@forEach works as
            // continue here.
            val step = it.additionalData?.let { data ->
                when (val value = data["Step"]) {
                    is Number -> value.toLong()
                    is String -> value.toLongOrNull()
                    else -> null
                }
            } ?: return@forEach
            // ConfigurationId is parsed the same way but is optional, so null is kept rather than
            // skipping the item.
            val configurationId = it.additionalData?.let { data ->
                when (val value = data["ConfigurationId"]) {
                    is Number -> value.toLong()
                    is String -> value.toLongOrNull()
                    else -> null
                }
            }
            if (verificationType != null) {
                verificationChoices.add(
                    VerificationChoice(
                        step = step,
                        configurationId = configurationId,
                        type = verificationType
                    )
                )
            }
        }

        // A missing or blank title key in the form's additionalData falls back to the default key.
        val translationKey = formState.additionalData
            ?.get("WebTitleTranslationKey")
            ?.toString()
            ?.takeIf { it.isNotBlank() }
            ?: "choose_verification_method"

        // The back button shows only for a visible BACK_BUTTON field named "BackButton".
        val showBackButton = items.any { it.kind == FieldKind.BACK_BUTTON && it.name == "BackButton" && !it.isHidden }

        // Even a matching form yields null when no item produced a usable choice.
        if (verificationChoices.isNotEmpty()) {
            return VerificationChoiceState(
                titleTranslationKey = translationKey,
                showBackButton = showBackButton,
                choices = verificationChoices
            )
        }
    }

    return null
}
