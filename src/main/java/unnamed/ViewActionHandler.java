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

    public ViewActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 forwards a button click, kind 1 styles a link's paint, and any other kind
        // confirms on the signature view model.
        switch (this.kind) {
            case 0:
                AccountSettingsButton accountSettingsButton = (AccountSettingsButton) this.target;
                View it = (View) obj;
                int i2 = AccountSettingsButton.TAG_KEY;
                it.getClass();
                Function0<Unit> function0 = accountSettingsButton.onClick;
                // The click handler is optional; a button without one does nothing when tapped.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ContactUsCallItemView contactUsCallItemView = (ContactUsCallItemView) this.target;
                TextPaint it2 = (TextPaint) obj;
                it2.getClass();
                // The underline is removed and the colour replaced from a resource, so the link
                // does not use default link styling.
                it2.setUnderlineText(false);
                it2.setColor(contactUsCallItemView.getContext().getColor(R.color.contact_link_text));
                return Unit.INSTANCE;
            default:
                MsignatureFragment msignatureFragment = (MsignatureFragment) this.target;
                ((View) obj).getClass();
                // The clicked view is only null-checked; confirmation does not depend on which
                // view was tapped.
                msignatureFragment.getViewModel().requestPin();
                return Unit.INSTANCE;
        }
    }
}
