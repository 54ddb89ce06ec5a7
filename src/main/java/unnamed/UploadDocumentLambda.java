/*
 * Kotlin two-argument function object that renders UploadDocumentComposablesKt.DocumentStatusRow
 * with the captured state and action when invoked with a ViewStateHost. The captured changed int
 * has bit 0 set and goes through MortonCode.spreadBits before it is passed. The Integer argument
 * must be non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadDocumentLambda implements Function2 {
    public final ScreenState2 state;
    public final Function0 action;
    public final int changed;

    public UploadDocumentLambda(ScreenState2 state, Function0 action, int changed) {
        this.state = state;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        int changed = MortonCode.spreadBits(this.changed | 1);
        com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentComposablesKt.DocumentStatusRow(this.state, action, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
