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

    public DocumentUploadContent(boolean z, List items, Function1 onSelect, Function1 onDismiss, int i) {
        this.expanded = z;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedLegacy = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer viewStateHost = (Composer) obj;
        ((Integer) obj2).intValue();
        int newFlags$ui_release = this.changedLegacy | 1;
        UploadDocumentComposablesKtKt.DocumentList(this.expanded, this.items, this.onSelect, this.onDismiss, viewStateHost, MortonCode.spreadBits(newFlags$ui_release));
        return Unit.INSTANCE;
    }
}
