/*
 * Composable lambda that captures every argument of the withdrawal screen and, on invocation,
 * calls WithdrawalScreen with the supplied composer. These are the loading and validity flags, the
 * amount and two input fields, the method and account lists, the currency, the selection index,
 * the length and decimal limits, and six callbacks.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreenKt;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WithdrawalScreenContent implements Function2 {
    public final boolean loading;
    public final boolean amountValid;
    public final boolean submitEnabled;
    public final boolean dialogVisible;
    public final boolean errorVisible;
    public final BigDecimal amount;
    public final InputFieldValue amountInput;
    public final List methods;
    public final List accounts;
    public final Function0 onBack;
    public final Function1 onAmountChange;
    public final Function1 onMethodSelected;
    public final String currency;
    public final Function1 onAccountSelected;
    public final int selectedIndex;
    public final Function1 onInputChange;
    public final Function0 onSubmit;
    public final InputFieldValue secondaryInput;
    public final int inputMaxLength;
    public final int decimalPlaces;
    /**
     * changed and changed1 hold the caller's change masks and defaults holds its defaults mask.
     * All three are fixed at construction and reused on every invocation.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public WithdrawalScreenContent(boolean loading, boolean amountValid, boolean submitEnabled, boolean dialogVisible,
            boolean errorVisible, BigDecimal amount, InputFieldValue amountInput, List methods, List accounts,
            Function0 onBack, Function1 onAmountChange, Function1 onMethodSelected, String currency,
            Function1 onAccountSelected, int selectedIndex, Function1 onInputChange, Function0 onSubmit,
            InputFieldValue secondaryInput, int inputMaxLength, int decimalPlaces, int changed, int changed1,
            int defaults) {
        this.loading = loading;
        this.amountValid = amountValid;
        this.submitEnabled = submitEnabled;
        this.dialogVisible = dialogVisible;
        this.errorVisible = errorVisible;
        this.amount = amount;
        this.amountInput = amountInput;
        this.methods = methods;
        this.accounts = accounts;
        this.onBack = onBack;
        this.onAmountChange = onAmountChange;
        this.onMethodSelected = onMethodSelected;
        this.currency = currency;
        this.onAccountSelected = onAccountSelected;
        this.selectedIndex = selectedIndex;
        this.onInputChange = onInputChange;
        this.onSubmit = onSubmit;
        this.secondaryInput = secondaryInput;
        this.inputMaxLength = inputMaxLength;
        this.decimalPlaces = decimalPlaces;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming integer is only null-checked; the flags come from the stored masks instead.
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Only the first mask is ORed with 1 before updateChangedFlags. With changed 4 and
        // changed1 4, the inputs to the two calls are 5 and 4.
        int changedFlags = SSLCertificateCallback.updateChangedFlags(changed | 1);
        int changedFlags1 = SSLCertificateCallback.updateChangedFlags(changed1);
        // Argument order must match WithdrawalScreen's parameters exactly. Many neighbours share a
        // type (five booleans, several Function1 callbacks, ints), so a swapped pair would still
        // compile.
        WithdrawalScreenKt.WithdrawalScreen(loading, amountValid, submitEnabled, dialogVisible, errorVisible, amount,
                amountInput, methods, accounts, onBack, onAmountChange, onMethodSelected, currency, onAccountSelected,
                selectedIndex, onInputChange, onSubmit, secondaryInput, inputMaxLength, decimalPlaces, viewStateHost,
                changedFlags, changedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
