/*
 * Click listener for the contact-us screen that ignores the clicked view and emits Unit on the
 * fragment's view model clickEvent, one emission per click.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment;

import kotlin.Unit;

public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUsFragment onColorsChanged;

    public ContactUsClickListener(ContactUsFragment contactUsFragment) {
        this.onColorsChanged = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.onColorsChanged.getViewModel().clickEvent.k(Unit.INSTANCE);
    }
}
