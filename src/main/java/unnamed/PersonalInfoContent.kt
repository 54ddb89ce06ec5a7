/*
 * Draws one full-width, vertically centred row for the personal info step: an agreement checkbox
 * that takes the free width, followed by a back button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.AgreementCheckbox
import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.BackButton

class PersonalInfoContent(private val enabled: Boolean, private val onAction: (value: AgreementAction) -> Unit, private val uiState: ContextHolder, private val navigator: Repository2,) {
    @Composable
    operator fun invoke(){
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalArrangement = Arrangement.spacedBy(space = FigmaSpacing.current.SpacingMedium, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            ) {
            // With a weight of 1f the checkbox fills whatever width the back button leaves; its
            // checked state comes from enabled, and each change is passed to onAction.
            AgreementCheckbox(
                modifier = Modifier.Companion.weight(weight = 1f),
                agreementChecked = enabled,
                onAgreementChanged = onAction,
            )
            // The back button's action is built from the UI state and the navigator.
            BackButton(launchAction = PersonalInfoLaunchAction(uiState = uiState, navigator= navigator))
        }
    }
}
