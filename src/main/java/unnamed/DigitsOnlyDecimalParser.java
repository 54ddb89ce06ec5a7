/*
 * Turns raw limit text into a ChangeLimit action carrying the min and max bounds captured at
 * construction, and passes it to the callback. Every character except digits is dropped, including
 * any decimal point or sign. The result is a whole-number BigDecimal, or null when no digits
 * remain.
 */
package unnamed;

import java.math.BigDecimal;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DigitsOnlyDecimalParser implements Function1 {

    public final Function1 callback;
    public final PlayLimitBounds.MinBound minBound;
    public final PlayLimitBounds.MaxBound maxBound;

    public DigitsOnlyDecimalParser(
            Function1 callback,
            PlayLimitBounds.MinBound minBound,
            PlayLimitBounds.MaxBound maxBound) {
        this.callback = callback;
        this.minBound = minBound;
        this.maxBound = maxBound;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        s.getClass();

        StringBuilder stringBuilder = new StringBuilder();
        int length = s.length();
        // Example: "1,250.50" keeps "125050", so the value becomes 125050 and not 1250.5.
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                stringBuilder.append(c);
            }
        }

        String digitsOnly = stringBuilder.toString();

        // The strip-then-plain-string round trip gives scale 0 without exponent notation. Example:
        // "1000" strips to 1E+3, prints as "1000", and parses back to 1000 with scale 0. Empty
        // digits give null.
        BigDecimal value = digitsOnly.length() > 0
                ? new BigDecimal(new BigDecimal(digitsOnly).stripTrailingZeros().toPlainString())
                : null;
        PlayLimitsAction.ChangeLimit changeLimit = new PlayLimitsAction.ChangeLimit(minBound, maxBound, value);
        // The action is sent even when the value is null, so clearing the field still reaches the
        // callback.
        callback.invoke(changeLimit);

        return Unit.INSTANCE;
    }

}
