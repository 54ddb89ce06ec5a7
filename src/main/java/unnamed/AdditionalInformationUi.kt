/*
 * Renders an information panel with rounded top corners from a screen view model's UI state.
 * showAdditionalInformation collects that state and builds the action handler, then passes both to
 * AdditionalInformationContent. That composable draws a close option row, followed by either the
 * loading view or the details body. The only action, Close, goes back to the view model as an
 * event and does not change state here. DetailsBody shows an optional title and an optional HTML
 * description in a scrolling column.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.asStateFlow

object AdditionalInformationUi {
    @Composable
    fun showAdditionalInformation(viewModel: ScreenViewModel) {
        // Collects the view model's state flow, so this composable recomposes whenever a new
        // UiState is emitted.
        val state by viewModel.uiState.asStateFlow().collectAsState()

        // Remembered per viewModel, so the same handler instance is passed down across
        // recompositions and is rebuilt only when the view model changes.
        val onAction: (AdditionalInformationAction) -> Unit = remember(viewModel) {
            { action: AdditionalInformationAction ->
                when (action) {
                    AdditionalInformationAction.Close -> {
                        // trySend does not suspend, and its returned result is ignored, so an
                        // event the channel cannot accept is dropped.
                        viewModel.events.trySend(ScreenViewModel.Event.Close)
                    }
                }
            }
        }

        AdditionalInformationContent(
            state = state,
            onAction = onAction
        )
    }

    @Composable
    fun AdditionalInformationContent(
        state: UiState,
        onAction: (AdditionalInformationAction) -> Unit,
    ) {
        // Padding comes before background, so the 8dp top gap stays outside the rounded surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(
                    color = AppTheme.colors.surface,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            ComposableOptionField(
                showDivider = false,
                onClick = {
                    onAction(AdditionalInformationAction.Close)
                }
            )
            when (state) {
                is UiState.Loading -> {
                    LoadingState()
                }

                is UiState.Ready -> {
                    DetailsBody(
                        data = state
                    )
                }
            }
        }
    }

    @Composable
    fun LoadingState() {
    }

    @Composable
    fun DetailsBody(
        data: UiState.Ready
    ) {
        // Scroll is applied before padding, so the 24dp insets scroll with the content; spacedBy
        // adds gaps only between children that are actually shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            data.title?.let {
                Text(
                    text = localizedString(it),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headline
                )
            }
            // The description is parsed as HTML, so its markup becomes styled spans rather than
            // literal tags.
            data.description?.let {
                Text(
                    text = AnnotatedString.fromHtml(it),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
