/*
 * Filters edits to a text field whose value is parsed as a decimal. An edit whose text after
 * CoroutineUtilsKt.toSafeKey is longer than maxLength is dropped. Otherwise the converted text
 * goes into the state holder with a cursor shifted for non-digit characters added or removed. The
 * raw text is then parsed to a BigDecimal and handed to onValueChange.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextInputTransform implements Function1 {
    public final int maxLength;
    public final Function1 onValueChange;
    public final MutableState2 stateHolder;

    public TextInputTransform(int maxLength, Function1 onValueChange, MutableState2 stateHolder) {
        this.maxLength = maxLength;
        this.onValueChange = onValueChange;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BonusInfo bonusInfo = (BonusInfo) obj;
        bonusInfo.getClass();
        String str = bonusInfo.annotated.text;
        int length = CoroutineUtilsKt.toSafeKey(str).length();
        int i = this.maxLength;
        MutableState2 mutableState2 = this.stateHolder;
        // Equal length is allowed. For example, maxLength 10 accepts 10 characters but ignores an
        // 11-character edit, leaving both the state and the callback untouched.
        if (length <= i) {
            BonusInfo current = (BonusInfo) mutableState2.getValue();
            long selection = bonusInfo.selection;
            // The selection is packed into one long, with start in the upper 32 bits and end in
            // the lower 32; start 3 and end 5 is 0x0000000300000005.
            int selectionStart = (int) (selection >> 32);
            int selectionEnd = (int) (4294967295L & selection);
            String safeKey = CoroutineUtilsKt.toSafeKey(str);
            // Counts the non-digits in the converted text; comparing this count with the previous
            // text shows whether formatting characters appeared or vanished.
            int newNonDigits = 0;
            for (int k = 0; k < safeKey.length(); k++) {
                if (!Character.isDigit(safeKey.charAt(k))) {
                    newNonDigits++;
                }
            }
            int safeLength = safeKey.length();
            String previousText = current.annotated.text;
            int oldNonDigits = 0;
            for (int k = 0; k < previousText.length(); k++) {
                if (!Character.isDigit(previousText.charAt(k))) {
                    oldNonDigits++;
                }
            }
            // Shift the cursor when formatting characters were removed or added
            long newSelection;
            // Fewer non-digits than before moves both ends back one, never below 0. For example,
            // "1,234" becoming "1234" with the cursor at 4 puts it at 3.
            if (oldNonDigits > newNonDigits) {
                newSelection = TextRanges.create(selectionStart > 0 ? selectionStart - 1 : 0, selectionEnd > 0 ? selectionEnd - 1 : 0);
            } else {
                String str3 = current.annotated.text;
                int currentNonDigits = 0;
                for (int k = 0; k < str3.length(); k++) {
                    if (!Character.isDigit(str3.charAt(k))) {
                        currentNonDigits++;
                    }
                }
                // More non-digits moves both ends forward one. With equal counts, the ends are
                // only clamped to the converted text's length.
                if (currentNonDigits < newNonDigits) {
                    newSelection = TextRanges.create(selectionStart + 1, selectionEnd + 1);
                } else {
                    newSelection = TextRanges.create(safeKey.length() < selectionStart ? safeLength : selectionStart, safeKey.length() < selectionEnd ? safeLength : selectionEnd);
                }
            }
            // The stored value uses the converted text, while the decimal below is parsed from the
            // unconverted str.
            mutableState2.setValue(new BonusInfo(safeKey, newSelection, 4));
            BigDecimal decimal = NumberParserKt.parseDecimal(str);
            this.onValueChange.invoke(decimal);
        }
        return Unit.INSTANCE;
    }
}
