/*
 * Re-invokes the RemainingHoursRow composable with the text, modifier and styling captured at
 * creation, so the row can be recomposed later with a new composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
   public final int changed;
   public final androidx.compose.ui.Modifier modifier;
   public final TextStyling style;
   public final String text;

   public StyledTextContent(String text, androidx.compose.ui.Modifier modifier, TextStyling style, int changed) {
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ViewStateHost composer = (ViewStateHost)composerArg;
      ((Integer)changedArg).getClass();
      // Sets the lowest bit of the stored flags (for example 2 becomes 3) before passing them
      // through MortonCode.spreadBits.
      TransactionRowsKt.RemainingHoursRow(this.text, this.modifier, this.style, composer, MortonCode.spreadBits(this.changed | 1));
      return Unit.INSTANCE;
   }
}
