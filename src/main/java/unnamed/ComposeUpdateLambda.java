/*
 * Compose function object that calls AmountInputKtKt.ErrorMessage again with the captured
 * validation result and transaction type each time the runtime invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {
    public final int changedBits;
    public final ValidationResult validation;
    public final TransactionType transactionType;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerVal = (Composer) composer;
        ((Integer) flags).intValue();
        // The lowest bit of the captured changedBits is set before the value goes through
        // MortonCode.spreadBits, so 4 is passed on as 5.
        AmountInputKtKt.ErrorMessage(validation, transactionType, composerVal, MortonCode.spreadBits(changedBits | 1));
        return Unit.INSTANCE;
    }

    public ComposeUpdateLambda(ValidationResult validation, TransactionType transactionType, int changedBits) {
        this.validation = validation;
        this.transactionType = transactionType;
        this.changedBits = changedBits;
    }
}
