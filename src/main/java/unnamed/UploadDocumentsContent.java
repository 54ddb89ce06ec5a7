/*
 * Compose content for the upload documents screen, wrapped in the brand theme and run only when
 * the host says so.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UploadDocumentsContent implements Function2 {
    public final UploadDocumentsFragment fragment;

    public UploadDocumentsContent(UploadDocumentsFragment uploadDocumentsFragment) {
        this.fragment = uploadDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = (Integer) obj2;
        // The argument order is the reverse of UpdatePinContent's call, low bit first and then the
        // changed test.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The screen content is remembered as a lambda on the host and passed to the theme
            // provider, with null as its first argument.
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.rememberLambda(-826809840, new UploadDocumentsScreenContent(this.fragment), viewStateHost), viewStateHost, 48);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
