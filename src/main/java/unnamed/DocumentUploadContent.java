/*
 * Re-invokes UploadDocumentComposablesKtKt.DocumentList with the captured expanded flag, item list
 * and two callbacks, as a two-argument callback that receives a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentComposablesKtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocumentUploadContent implements Function2 {

    public final boolean expanded;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int changedLegacy;

    public DocumentUploadContent(boolean expanded, List items, Function1 onSelect, Function1 onDismiss, int changed) {
        this.expanded = expanded;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedLegacy = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        Composer viewStateHost = (Composer) composer;
        ((Integer) changedArg).intValue();
        // The Integer argument is ignored. DocumentList instead receives changedLegacy with bit 0
        // set, passed through MortonCode.spreadBits, so a captured 6 becomes spreadBits(7).
        int newFlags$ui_release = this.changedLegacy | 1;
        UploadDocumentComposablesKtKt.DocumentList(this.expanded, this.items, this.onSelect, this.onDismiss, viewStateHost, MortonCode.spreadBits(newFlags$ui_release));
        return Unit.INSTANCE;
    }
}
