/*
 * Stores the arguments of a document rejection block and, when invoked with a view state host and
 * an integer, calls UploadDocumentComposablesKt.DocumentRejectionBlock with them. The integer is
 * only null-checked. The call receives spreadBits of flags with its lowest bit set, plus flags_
 * unchanged.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadDocumentContent2 implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final ScreenState2 document;
    /**
     * Passed through as is, unlike flags; the constructor fills it from defaultFlags.
     */
    public final int flags_;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onDismiss;

    public UploadDocumentContent2(androidx.compose.ui.Modifier modifier, ScreenState2 document, boolean enabled, Function0 onDismiss, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.document = document;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.flags_ = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is always set before spreading; for example flags 0 becomes spreadBits(1)
        // and flags 6 becomes spreadBits(7).
        int updatedFlags = MortonCode.spreadBits(this.flags | 1);
        UploadDocumentComposablesKt.DocumentRejectionBlock(this.modifier, this.document, this.enabled, this.onDismiss, viewStateHost, updatedFlags, this.flags_);
        return Unit.INSTANCE;
    }
}
