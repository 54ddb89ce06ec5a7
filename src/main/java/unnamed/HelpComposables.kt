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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel

@Composable
fun HelpScreen(viewModel: HelpViewModel) {
    // Starts as an empty list until the flow first emits.
    val questions by viewModel.questions.collectAsState(initial = emptyList())
    // Keyed on the view model, so the handler is recreated only when the view model changes.
    val onQuestionClick = remember(viewModel) {
        HelpTopicClickHandler(viewModel)
    }

    LanguageList(questions = questions, onQuestionClick = onQuestionClick)
}

@Composable
fun LanguageList(
    questions: List<Language>,
    onQuestionClick: (Language) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        Text(
            text = stringResource(id = 2132083364),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Each Language is mapped by ordinal to its string resource; only ordinals 0 to 9 are
            // handled.
            questions.forEach { question ->
                val textRes = when (question.ordinal) {
                    0 -> 2132083044
                    1 -> 2132084355
                    2 -> 2132084275
                    3 -> 2132083386
                    4 -> 2132083992
                    5 -> 2132084213
                    6 -> 2132083472
                    7 -> 2132082865
                    8 -> 2132083987
                    9 -> 2132083057
                    else -> {
                        // The return exits LanguageList itself, not just this item, so later
                        // questions are not rendered.
                        IllegalStateReporter.reportUnexpectedBranch()
                        return
                    }
                }
                val questionText = stringResource(id = textRes)

                ActionCard(
                    text = questionText,
                    onClick = { onQuestionClick(question) }
                )
            }
        }
    }
}
