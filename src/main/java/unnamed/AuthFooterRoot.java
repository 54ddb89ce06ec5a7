/*
 * Exposes an AuthFooter as the root View for the rua interface; the signup button passed to the
 * constructor is not stored.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.view.AuthFooter;
import com.pelvevan.featurecommon.view.CommonTextView;

public final class AuthFooterRoot implements rua {

    public final AuthFooter footer;

    public AuthFooterRoot(AuthFooter footer, CommonTextView signupButton) {
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return (View)this.footer;
    }

}
