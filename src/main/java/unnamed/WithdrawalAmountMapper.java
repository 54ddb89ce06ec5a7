/*
 * Amount-change callback for withdrawal. It formats the entered amount with the given options and
 * passes the result to $onAmountParsed. It then parses the raw text as a BigDecimal, scales it by
 * the currency's decimal places and sends a ChangeAmount to $onResult.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalAction;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WithdrawalAmountMapper implements Function1 {

    public final Function1 $onAmountParsed;
    public final CurrencyCode.FormatOptions $options;
    public final Function1 $onResult;

    public WithdrawalAmountMapper(Function1 $onAmountParsed, CurrencyCode.FormatOptions $options, Function1 $onResult) {
        this.$onAmountParsed = $onAmountParsed;
        this.$options = $options;
        this.$onResult = $onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BonusInfo amountValue = (BonusInfo) obj;
        amountValue.getClass();
        CurrencyCode.FormatOptions options = this.$options;
        BonusInfo displayAmount = AppHelpers.formatAmount(amountValue, options, false);
        this.$onAmountParsed.invoke(displayAmount);
        BigDecimal moneyAmount = kotlin.text.StringsKt.toBigDecimalOrNull(amountValue.amount.text);
        if (moneyAmount != null) {
            CurrencyCode.Currency currency;
            // The point moves left by decimalPlaces, or by 0 when options or their currency is
            // null; with 2 places the text "12345" gives 123.45, and unparsable text yields a null
            // amount.
            moneyAmount = moneyAmount.movePointLeft((options == null || (currency = options.catalog) == null) ? 0 : currency.decimalPlaces);
        } else {
            moneyAmount = null;
        }
        this.$onResult.invoke(new WithdrawalAction.ChangeAmount(moneyAmount));
        return Unit.INSTANCE;
    }
}
