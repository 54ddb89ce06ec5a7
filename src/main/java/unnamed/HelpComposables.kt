/*
 * Renders the help screen. HelpScreen observes the view model's list of help options and passes
 * it, with a click handler, to LanguageList. LanguageList draws a headline and then a scrollable
 * column with one menu row per option. Each option is shown under its own title string, and a
 * click sends that option back to the handler built from the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel

@Composable
fun HelpScreen(viewModel: HelpViewModel) {
    // Starts as an empty list until the options are first listed.
    val questions by viewModel.questions.observeAsState(initial = emptyList())
    // Keyed on the view model, so the same handler survives recomposition and is rebuilt only when
    // a different view model is passed in.
    val onQuestionClick = remember(viewModel) {
        HelpTopicClickHandler(viewModel)
    }

    LanguageList(questions = questions, onQuestionClick = onQuestionClick)
}

@Composable
fun LanguageList(
    questions: List<HelpOption>,
    onQuestionClick: (HelpOption) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        Text(
            text = stringResource(id = R.string.help_support),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Only this inner column scrolls, so the headline and spacer stay fixed above the rows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Each option is shown under its string resource.
            questions.forEach { question ->
                val textRes = when (question) {
                    // With no else branch, this when must cover every HelpOption; a new option
                    // needs its own string here before the code compiles.
                    HelpOption.CONTACT_US -> R.string.contact_us
                    HelpOption.UPLOAD_DOCUMENTS -> R.string.app_helpers_upload_profile_images
                    HelpOption.TERMS -> R.string.agreement_1_modal_title
                    HelpOption.PRIVACY_POLICY -> R.string.privacy_policy
                    HelpOption.SEND_EMAIL -> R.string.help_language_6
                    HelpOption.LIVE_CHAT -> R.string.nav_link_live_chat
                    HelpOption.FAQ -> R.string.faq
                }
                val questionText = stringResource(id = textRes)

                // Rows carry no icon, and each click lambda captures its own option.
                MenuRow(
                    iconRes = null,
                    title = questionText,
                    onClick = { onQuestionClick(question) }
                )
            }
        }
    }
}
