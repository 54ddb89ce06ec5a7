/*
 * When invoked with Unit, opens the contact-us fragment's file picker limited to PDF, JPEG (under
 * two type names) and PNG files.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactUsFilePickerAction implements Function1 {
    public final ContactUsFragment fragment;

    @Override
    public final Object invoke(Object unit) {
        Unit arg = (Unit) unit;
        ContactUsFragment frag = fragment;
        // The array length must match the four entries, and both JPEG type spellings are listed so
        // either one matches.
        String[] mimeTypes = new String[4];
        mimeTypes[0] = "application/pdf";
        mimeTypes[1] = "image/jpg";
        mimeTypes[2] = "image/jpeg";
        mimeTypes[3] = "image/png";
        frag.filePicker.launch(mimeTypes);
        return Unit.INSTANCE;
    }

    public ContactUsFilePickerAction(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
