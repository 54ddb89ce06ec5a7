/*
 * Click handler that posts a BankAccount UI event to the personal details view model's navigation
 * events. The view model is fetched from the fragment on each click.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel;

public final class PersonalDetailsClickListener implements View.OnClickListener {
    public final PersonalDetailsFragment fragment;

    public PersonalDetailsClickListener(PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonalDetailsViewModel viewModel = this.fragment.getViewModel();
        // pendingRequestId is read at click time, so the event carries whatever value the view
        // model holds at that moment.
        viewModel.navigationEvents.post(new PersonalDetailsViewModel.UiEvent.BankAccount(viewModel.pendingRequestId));
    }
}
