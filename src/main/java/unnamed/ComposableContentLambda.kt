/*
 * Renders one of two fragment screens chosen by kind: 0 shows the account verification form, and
 * any other value shows the responsible gaming dialog content. The verification branch keeps two
 * saved states, a failure flag and a message key, which FormEventHandler receives along with the
 * view model's event flow. Each state, when set, shows a MessageDialog whose dismiss handler is
 * given the same state holder. The target is cast to the fragment type that matches kind, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogFragment
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationDynamicFormFragment

class ComposableContentLambda(
    private val target: BaseFragment,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AccountVerificationContent(target as AccountVerificationDynamicFormFragment)
            else -> ResponsibleGamingContent(target as ResponsibleGamingDialogFragment)
        }
    }

    @Composable
    private fun AccountVerificationContent(fragment: AccountVerificationDynamicFormFragment) {
        // Saved flag that decides whether the failure dialog shows; it is later cast to Boolean,
        // so this state must hold a Boolean.
        val showFailedDialog = rememberSaved(init = remember { FailedStateInitializer() }) as MutableStateHolder
        // Saved nullable message translation key; while it is null, no message dialog is shown.
        val messageKey = rememberSaved(init = remember { MessageStateInitializer(0) }) as MutableStateHolder
        val events = (fragment.viewModel.value as KycEmailVerificationViewModel).events
        CollectFlow(
            CollectableFlow(events),
            remember(fragment, showFailedDialog, messageKey) {
                FormEventHandler(fragment, showFailedDialog, messageKey)
            }
        )
        // The form and the top bar share one full-size box with the theme background; the top bar
        // comes later, so it is drawn over the form.
        Box(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.background, Shapes.rectangle)
        ) {
            val viewModel = fragment.viewModel.value as KycEmailVerificationViewModel
            // The form's titles, descriptions and button texts arrive as translation keys from the
            // fragment's form config.
            val args = fragment.args.formConfig
            AccountVerificationForm(
                modifier = Modifier,
                viewModel = viewModel,
                formTitle = args.titleTranslationKey,
                formDescription = args.descriptionTranslationKey,
                submitText = args.submitTranslationKey,
                activationDescription = args.activationCodeDescriptionTranslationKey,
                activationSubmitText = args.activationCodeSubmitTranslationKey,
                completedTitleTranslationKey = args.completedTitleTranslationKey,
                completedDescriptionTranslationKey = args.completedDescriptionTranslationKey,
                completedNoteTranslationKey = args.completedNoteTranslationKey,
                completionPopoverTitleTranslationKey = args.completionPopoverTitleTranslationKey,
                completionPopoverSubtitleTranslationKey = args.completionPopoverSubtitleTranslationKey,
                completionPopoverButtonTranslationKey = args.completionPopoverButtonTranslationKey,
                showCompletedFieldValidation = args.showCompletedFieldValidation,
                navigateToAccountVerification = fragment::navigateToAccountVerification,
            )
            NavigationTopBar(
                modifier = Modifier.background(AppTheme.colors.background, Shapes.rectangle),
                onNavigationAction = fragment::onNavigationAction
            )
        }
        if (showFailedDialog.value as Boolean) {
            // The same handler is passed as both dismiss callbacks of the dialog.
            val onDismiss = remember(showFailedDialog, fragment) {
                FailedDialogDismissHandler(fragment, showFailedDialog, 0)
            }
            MessageDialog(
                null, translate("apps_kyc_verification_form_failed"), null, translate("close"),
                null, null, null, true, false, null, null, 0L, 0L, 0L, 0L,
                onDismiss, null, false, onDismiss
            )
        }
        // This dialog does not depend on the failure dialog, so both can show at once when both
        // states are set.
        val message = messageKey.value as String?
        if (message != null) {
            val onDismiss = remember(messageKey, fragment) {
                MessageDialogDismissHandler(fragment, messageKey)
            }
            MessageDialog(
                null, translate(message), null, translate("ok"),
                null, null, null, true, false, null, null, 0L, 0L, 0L, 0L,
                onDismiss, null, false, onDismiss
            )
        }
    }

    @Composable
    private fun ResponsibleGamingContent(fragment: ResponsibleGamingDialogFragment) {
        AppThemeContainer(
            null,
            rememberComposableContent(1530278169, ResponsibleGamingDialogContent(fragment))
        )
    }

}
