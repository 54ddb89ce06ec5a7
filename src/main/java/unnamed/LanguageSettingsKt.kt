/*
 * Renders the language settings screen: the remote locales offered by the view model, a
 * confirmation step before switching, and an error dialog when saving fails.
 * LanguageSettingsScreen observes the locale list and the loading flag and hands them to
 * LanguageList. It sends one-off events either to the error dialog or to onBack. LanguageList
 * turns a row tap into a pending locale, and onLanguageChange reaches the view model only after
 * that locale is confirmed. LanguageItem only reports whether its row was enabled when tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.pelvevan.domain.models.content.RemoteLocale

@Composable
fun LanguageSettingsScreen(viewModel: FeatureToggleOwner,errorFormatter: ErrorFormatter, onBack: () -> Unit,onDone: () -> Unit) {
    // Both observed values start at their defaults (an empty list and false). Until the view model
    // emits, the list is empty and not loading.
    val remoteLocales = viewModel.remoteLocales.observeAsState(emptyList())
    val isLoading = viewModel.isLoading.observeAsState(false)

    LanguageList(
        list = remoteLocales.value,
        isLoading = isLoading.value,
        onLanguageChange = viewModel::onLanguageChange
    )

    val error = remember { mutableStateOf<Throwable?>(null) }

    // Any event other than ShowErrorView counts as completion and calls onBack.
    ObserveAsEvents(viewModel.eventFlow) { event ->
        if (event is LanguageScreenEvent.ShowErrorView) error.value = event.throwable else onBack()
    }

    // Confirm only closes the dialog and keeps the user on this screen, while dismiss closes it
    // and also calls onDone. A null formatted message is shown as empty text.
    error.value.also {
        if (it != null)
            ErrorDialog(
                title = stringResource(R.string.wp_remote_locale_save_error_title),
                message =  errorFormatter.map(LocalContext.current, it).orEmpty(),
                confirmText = stringResource(R.string.wp_remote_locale_save_error_button),
                dismissText = stringResource(R.string.wp_share),
                onConfirm = { error.value = null },
                onDismiss = {
                    error.value = null
                    onDone()
                }
            )
    }
}

@Composable
fun LanguageList(list: List<RemoteLocale>,isLoading: Boolean, onLanguageChange: (RemoteLocale) -> Unit){
    Box(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(start = 24.dp, top = 48.dp, end = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column (modifier = Modifier.fillMaxSize()) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.wp_remote_locale_language_menu_header),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            // The pending locale is kept across recompositions. While it is non-null, the
            // confirmation dialog is shown.
            val showInitialAppLanguageSwitchDialog = remember { mutableStateOf<RemoteLocale?>(null) }
            Spacer(Modifier.height(12.dp))
            // A tap opens the dialog only when its row was enabled and differs from the first
            // locale marked selected. With en selected, tapping de stores de as pending and
            // tapping en does nothing. If no locale is selected, any enabled tap opens it.
            list.forEach { locale ->
                LanguageItem(locale, !isLoading) { enabled ->
                    if (enabled && list.firstOrNull { it.isSelected } != locale) showInitialAppLanguageSwitchDialog.value = locale
                }
            }

            // onLanguageChange runs only from confirm, before the pending value is cleared.
            // Dismiss just clears it.
            showInitialAppLanguageSwitchDialog.value?.let { pending ->
                ConfirmationDialog(
                    titleRes = R.string.wp_remote_locale_initial_app_language_notice_title,
                    textRes = R.string.wp_remote_locale_initial_app_language_notice_description,
                    confirmTextRes = android.R.string.ok,
                    onConfirm = {
                        onLanguageChange.invoke(pending)
                        showInitialAppLanguageSwitchDialog.value = null
                    },
                    onDismiss = { showInitialAppLanguageSwitchDialog.value = null }
                )
            }
        }

        // The indicator is drawn inside the Box, centred over the list, while every row is also
        // disabled.
        if (isLoading)
            ProgressIndicator()
    }
}

@Composable
fun LanguageItem(locale: RemoteLocale, isEnabled: Boolean, onClick: (Boolean) -> Unit){
    // Disabled rows still call onClick with false, which LanguageList ignores. The radio button
    // forwards its clicks the same way as the row.
    Row (
        modifier = Modifier.fillMaxWidth().throttleClick(600L) { onClick.invoke(isEnabled) },
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = locale.name,
            modifier = Modifier.weight(1f),
            // Disabled items are drawn at reduced alpha
            color = AppTheme.colors.textPrimary.copy(alpha = 1f.takeIf { isEnabled } ?: ContentAlpha.disabled),
            style = AppTheme.typography.body
        )
        Spacer(Modifier.width(12.dp))
        AppRadioButton(
            selected = locale.isSelected,
            enabled = isEnabled,
            onCheckedChange = { onClick(isEnabled) }
        )
    }
}
