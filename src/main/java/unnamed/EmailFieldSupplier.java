/*
 * Returns the view model's current email value each time it is invoked, reading it at call time
 * rather than keeping a copy.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changeemail.ChangeEmailViewModel;

import kotlin.jvm.functions.Function0;

public final class EmailFieldSupplier implements Function0<String> {
    public final ChangeEmailViewModel viewModel;

    public EmailFieldSupplier(final ChangeEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final String invoke() {
        return this.viewModel.getEmail().getValue();
    }
}
