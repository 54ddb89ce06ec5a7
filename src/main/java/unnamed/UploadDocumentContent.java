/*
 * Replays one ActionButtonRow call from a Function2 of a Composer and an Integer. The preview
 * flag, the dismiss callback and the flags are captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentComposablesKtKt;

// Recomposes UploadDocumentComposablesKtKt.ActionButtonRow with the stored arguments
public final class UploadDocumentContent implements Function2 {
    public final boolean preview;
    public final Function1 onDismiss;
    public final int flags;

    public UploadDocumentContent(int flags, Function1 onDismiss, boolean preview) {
        this.preview = preview;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer viewStateHost = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming Integer is only null-checked. Bit 0 of the stored flags is set before
        // spreading, so flags 4 becomes 5.
        int forced = flags | 1;
        UploadDocumentComposablesKtKt.ActionButtonRow(preview, onDismiss, viewStateHost, MortonCode.spreadBits(forced));
        return Unit.INSTANCE;
    }
}
