/*
 * Handles edits of the deposit amount field. It passes a reformatted copy of the input back
 * through preCallback, then parses the typed text and reports it as a DepositAction.SetAmount
 * through resultCallback.
 */
package unnamed;

import java.math.BigDecimal;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositAmountMapper implements Function1 {
    public final Function1 preCallback;
    public final CurrencyCode.Scale scaleConfig;
    public final Function1 resultCallback;

    public DepositAmountMapper(Function1 preCallback, CurrencyCode.Scale scale, Function1 resultCallback) {
        this.preCallback = preCallback;
        this.scaleConfig = scale;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValueState state = (TextFieldValueState) obj;
        state.getClass();
        CurrencyCode.Scale scale = this.scaleConfig;
        TextFieldValueState formatted = AppHelpers.formatAmount(state, scale, false);
        this.preCallback.invoke(formatted);
        // Parses the raw text of the incoming state, not the formatted copy. Text that is not a
        // number yields SetAmount(null).
        BigDecimal amount = kotlin.text.StringsKt.toBigDecimalOrNull(state.content.text);
        BigDecimal movePointLeft = null;
        if (amount != null) {
            // Without a known scale the amount is taken as it is
            int decimalPlaces = 0;
            if (scale != null) {
                CurrencyCode.CurrencyCatalog currencyCatalog = scale.catalog;
                decimalPlaces = currencyCatalog != null ? currencyCatalog.decimalPlaces : 0;
            }
            // Shifts the decimal point left by the currency's decimal places, so for example the
            // text "1250" with 2 places gives 12.50.
            movePointLeft = amount.movePointLeft(decimalPlaces);
        }
        this.resultCallback.invoke(new DepositAction.SetAmount(movePointLeft));
        return Unit.INSTANCE;
    }
}
