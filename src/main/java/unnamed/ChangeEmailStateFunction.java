/*
 * Builds a list from the fragment's navigation arguments, the email and its validTo value, by
 * passing both to argsToList; fragment.navArgs is read once per field each time invoke runs.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changeemail.ChangeEmailFragment;

import kotlin.jvm.functions.Function0;

public final class ChangeEmailStateFunction implements Function0 {

    public final ChangeEmailFragment fragment;

    public ChangeEmailStateFunction(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ArgumentFactoryKt.argsToList(new Object[] {
            ((ChangeEmailFragmentArgs) fragment.navArgs.getValue()).email, ((ChangeEmailFragmentArgs) fragment.navArgs.getValue()).validTo
        });
    }
}
