/*
 * Click handler that opens the phone dialer for the stored number, taking the Context from the
 * view at click time rather than at construction.
 */
package unnamed;

import android.content.Context;

import com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactUsCallAction implements Function0 {
    public final ContactUsCallItemView view;
    public final String phoneNumber;

    public ContactUsCallAction(ContactUsCallItemView contactUsCallItemView, String phoneNumber) {
        this.view = contactUsCallItemView;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invoke() {
        ContactUsCallItemView contactUsCallItemView = this.view;
        Context context = contactUsCallItemView.getContext();
        // Throws NullPointerException if the view has no context, before the dialer is asked.
        context.getClass();
        DialogHelper.openDialer(context, this.phoneNumber);
        return Unit.INSTANCE;
    }
}
