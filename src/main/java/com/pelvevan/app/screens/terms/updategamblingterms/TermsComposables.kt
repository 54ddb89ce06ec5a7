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
import unnamed.AppHelpers
import unnamed.AppTheme
import unnamed.BaseViewModelScreen
import unnamed.CallbackAdapter
import unnamed.ComposableOptionField
import unnamed.ContextBoundFactory
import unnamed.ContextFormatter
import unnamed.ContextLabelProvider
import unnamed.PrimaryButton
import unnamed.ScreenToolbar
import unnamed.SelectionCallbackAdapter
import unnamed.TermsData
import unnamed.TextContentUpdater
import unnamed.ViewReleaseCallback
import unnamed.localizedString
import unnamed.state
import unnamed.toStateSource

/**
 * Stateless layout: all state comes in through parameters and all user actions go out through
 * callbacks.
 */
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
        ScreenToolbar(
            Modifier.padding(horizontal = 8.dp),
            false,
            title = localizedString(2132084344),
            onNavigationClick = CallbackAdapter(onClose, 1),
        )
        // Hosts a classic view that displays the message text.
        AndroidView(
            factory = ContextBoundFactory(context, 1),
            modifier = Modifier.weight(1f).fillMaxSize().background(AppTheme.colors.background, RectangleShape),
            onRelease = ViewReleaseCallback(),
            update = TextContentUpdater(message, 1),
        )
        // Every TermsData entry is offered as an option, not a filtered subset.
        val options = TermsData.entries
        val label = localizedString(2132083072)
        // With no terms selected, the placeholder is an empty string.
        val s2 = terms?.let { AppHelpers.getDurationLabel(it, context) } ?: ""
        // This is the same label as the placeholder, so the selected text and the placeholder
        // always match.
        val funcAccepted = terms?.let { AppHelpers.getDurationLabel(it, context) } ?: ""
        ComposableOptionField(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            selectedText = funcAccepted,
            options = options,
            onOptionSelected = SelectionCallbackAdapter(onTermsChanged, 1),
            optionLabel = ContextLabelProvider(context),
            optionDescription = ContextFormatter(context, 1),
            label = label,
            placeholder = s2,
        )
        // The update button is always enabled; any check for whether a selection was made happens
        // in onUpdateClick.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            text = localizedString(2132084343),
            onClick = onUpdate,
        )
    }
}

@Composable
fun GamblingTermsScreen(viewModel: UpdateGamblingTermsViewModel) {
    // The state is collected outside BaseViewModelScreen and read inside it, so each new uiState
    // value recomposes the content.
    val termsData = state(toStateSource(viewModel.uiState))
    BaseViewModelScreen(viewModel) {
        val status = termsData.value
        GamblingTermsContent(
            onUpdate = viewModel::onUpdateClick,
            onClose = viewModel::onCloseClick,
            onTermsChanged = viewModel::onTermsChanged,
            message = status.message,
            terms = status.terms,
        )
    }
}
