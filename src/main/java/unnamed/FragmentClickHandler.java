/*
 * Click callback whose behaviour depends on mode. Mode 0 styles a link span on the marketing
 * screen, and every other mode forwards a close click on the credentials screen. The target
 * fragment and the argument must match the mode, or the casts throw ClassCastException.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2;
import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentClickHandler implements Function1 {
    public final int mode;
    public final BaseViewBindingFragment target;

    public FragmentClickHandler(BaseViewBindingFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        BaseViewBindingFragment target = this.target;

        switch (mode) {
            // The argument is the span's TextPaint: the underline is removed and the colour is
            // read from the fragment's context, so the fragment must be attached when this runs.
            case 0:
                ChangeMarketingFragment fragment = (ChangeMarketingFragment) target;
                TextPaint paint = (TextPaint) o;
                paint.getClass();
                paint.setUnderlineText(false);
                paint.setColor(fragment.requireContext().getColor(R.color.marketingChangeUnderlined));
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 lands here; the clicked View is only null-checked before
                // the close is forwarded to the view model.
                CredentialsFragment credentialsFragment = (CredentialsFragment) target;
                View view = (View) o;
                view.getClass();
                credentialsFragment.getViewModel().onCloseClicked();
                return Unit.INSTANCE;
        }
    }
}
