/*
 * Function1 whose action depends on kind, each case acting on a captured screen object. Kind 0
 * treats the argument as a clicked View and runs the account-settings button's optional onClick.
 * Kind 1 styles a TextPaint for the contact-us call link. Any other kind asks the signature
 * fragment's view model for a PIN.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.MsignatureFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton;
import com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AccountSettingsButton accountSettingsButton = (AccountSettingsButton) this.target;
                View view = (View) obj;
                // The View is only null-checked; the action depends on the captured button, not on
                // which view was clicked.
                view.getClass();
                Function0<Unit> onClick = accountSettingsButton.onClick;
                // A button with no handler set ignores the click without error.
                if (onClick != null) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ContactUsCallItemView contactUsCallItemView = (ContactUsCallItemView) this.target;
                TextPaint paint = (TextPaint) obj;
                paint.getClass();
                // Turns off the underline and applies the link colour resource on each call, so
                // link text stays styled whenever the paint is updated.
                paint.setUnderlineText(false);
                paint.setColor(contactUsCallItemView.getContext().getColor(R.color.contact_link_text));
                return Unit.INSTANCE;
            default:
                MsignatureFragment msignatureFragment = (MsignatureFragment) this.target;
                ((View) obj).getClass();
                // Any kind other than 0 or 1 lands here, so the target must be the signature
                // fragment.
                msignatureFragment.getViewModel().requestPin();
                return Unit.INSTANCE;
        }
    }
}
