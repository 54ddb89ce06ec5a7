/*
 * Composable callback that draws the gambling terms content from the stored enabled check, retry
 * action, update handler, message and terms data, using the composer passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.terms.updategamblingterms.TermsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TermsUpdateRenderer implements Function2 {
    public final Function0 isEnabled;
    public final Function0 onRetry;
    public final Function1 onUpdate;
    public final String message;
    public final TermsData terms;

    public TermsUpdateRenderer(final Function0 isEnabled, final Function0 onRetry, final Function1 onUpdate, final String message, final TermsData terms, final int changedBits) {
        this.isEnabled = isEnabled;
        this.onRetry = onRetry;
        this.onUpdate = onUpdate;
        this.message = message;
        this.terms = terms;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // The flags come from MortonCode.spreadBits(1) rather than the changed argument. The
        // composer must be an androidx Composer, or the cast throws ClassCastException.
        TermsComposablesKt.GamblingTermsContent(this.isEnabled, this.onRetry, this.onUpdate, this.message, this.terms, (Composer)composer, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
