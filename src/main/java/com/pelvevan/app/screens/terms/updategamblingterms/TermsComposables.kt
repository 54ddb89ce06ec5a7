/*
 * Draws the screen for updating the gambling terms: a top bar with a close button, the HTML
 * message shown in a classic TextView, an option field listing the TermsData entries, and a
 * primary button. GamblingTermsScreen collects the view model's state and passes its html and
 * selected fields into the stateless GamblingTermsContent. It also turns button presses, closing
 * and option selection into view-model events. The message takes all the height left between the
 * top bar and the controls below it.
 */
package com.pelvevan.app.screens.terms.updategamblingterms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelvevan.app.R
import unnamed.AppHelpers
import unnamed.AppTheme
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.core.text.HtmlCompat
import unnamed.ComposableOptionField
import unnamed.TermsUpdateHandler
import unnamed.PrimaryButton
import unnamed.TermsData
import unnamed.TopBarWithCloseButton
import unnamed.localizedString

@Composable
fun GamblingTermsContent(
    onUpdate: () -> Unit,
    onClose: () -> Unit,
    onTermsChanged: (TermsData) -> Unit,
    message: String,
    terms: TermsData?
) {
    val context = LocalContext.current
    val backgroundColor = AppTheme.colors.background
    Column(
        Modifier.fillMaxSize().background(backgroundColor, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBarWithCloseButton(
            Modifier.padding(horizontal = 8.dp),
            false, true, false, 0, 0,
            title = localizedString(R.string.period_update_contract_title),
            onClose = { onClose() },
        )
        // Hosts a classic view that displays the message text.
        AndroidView(
            factory = ::TextView,
            modifier = Modifier.weight(1f).fillMaxSize().background(AppTheme.colors.background, RectangleShape),
            update = { it.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT) },
        )
        // Every TermsData entry is offered, in declaration order.
        val options = TermsData.entries
        val label = localizedString(R.string.terms_account_settings_contract)
        // With no selection, both the placeholder and the selected text are empty strings.
        // Otherwise both show the selected entry's label from getDurationLabel.
        val placeholder = terms?.let { AppHelpers.getDurationLabel(it, context) } ?: ""
        val funcAccepted = terms?.let { AppHelpers.getDurationLabel(it, context) } ?: ""
        // Option labels use the same getDurationLabel as the selected text, with orEmpty turning a
        // null label into an empty string.
        ComposableOptionField(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            selectedText = funcAccepted,
            options = options,
            onOptionSelected = onTermsChanged,
            optionLabel = { AppHelpers.getDurationLabel(it, context).orEmpty() },
            label = label,
            placeholder = placeholder,
        )
        // Pressing the button calls onUpdate, which the screen maps to the Accept event.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            text = localizedString(R.string.period_update_contract_button),
            onClick = onUpdate,
        )
    }
}

@Composable
fun GamblingTermsScreen(viewModel: GamblingTermsViewModel) {
    // Each new state value recomposes the content.
    val termsData = viewModel.state.collectAsState()
    // Reading the value here subscribes this composition, so each new state recomposes the content
    // with its html and selection.
    val status = termsData.value
    // Each selection change builds a new TermsUpdateHandler around the view model and invokes it
    // with the picked entry.
    GamblingTermsContent(
        onUpdate = { viewModel.onEvent(GamblingTermsViewModel.Event.Accept) },
        onClose = { viewModel.onEvent(GamblingTermsViewModel.Event.Close) },
        onTermsChanged = { TermsUpdateHandler(viewModel).invoke(it) },
        message = status.html,
        terms = status.selected,
    )
}
