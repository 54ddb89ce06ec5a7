/*
 * Rebuilds the help list in a fixed order: CONTACT_US always comes first, then each other option
 * only when its repository check passes.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel

internal fun HelpViewModel.collectHelpOptions(authState: AuthState) {
    this.questions.update(buildList<HelpOption> {
        add(HelpOption.CONTACT_US)

        // Uploading documents also needs an authorized user, while every other optional entry
        // depends on the repository alone.
        if (authState is AuthState.Authorized && repository.isDismissible()) {
            add(HelpOption.UPLOAD_DOCUMENTS)
        }

        if (repository.allowsEdit()) {
            add(HelpOption.TERMS)
        }


        if (repository.allowsBack()) {
            add(HelpOption.PRIVACY_POLICY)
        }

        if (repository.allowsSkip()) {
            add(HelpOption.SEND_EMAIL)
        }

        if (repository.isEnabled()) {
            add(HelpOption.LIVE_CHAT)
        }

        if (repository.isOptional()) {
            add(HelpOption.FAQ)
        }
    })
}
