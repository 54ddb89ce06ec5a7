/*
 * Composable row content that emits one medium-size ActionButton per BigDecimal in items, each
 * given equal weight in the row scope. Each label comes from CurrencyFormatter2 with the unit, and
 * a button is selected when its value equals the selected value. Each click handler is remembered
 * per item and passes that item to onItemClick.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DecimalChipsContent implements Function3 {
   public final ArrayList $items;
   public final String $unit;
   public final BigDecimal $selectedValue;
   public final Function1 $onItemClick;

   public DecimalChipsContent(ArrayList items, String unit, BigDecimal selectedValue, Function1 onItemClick) {
      super();
      ButtonSize size = ButtonSize.Large;
      this.$items = items;
      this.$unit = unit;
      this.$selectedValue = selectedValue;
      this.$onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ButtonSize size = ButtonSize.Medium;
      WeightScope scope = (LocalEventHandler)scopeArg;
      ViewStateHost composer = (ViewStateHost)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // When bits 6 are clear, the caller passed no change info for the scope, so it is compared
      // here: 4 means changed, 2 unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         for (BigDecimal item : (ArrayList<BigDecimal>)this.$items) {
            Modifier modifier = scope.weight(Modifier.Companion, 1.0F, true);
            String label = CurrencyFormatter2.formatAmount(item, true, this.$unit, false);
            // BigDecimal.equals also compares scale, so 1.0 and 1.00 do not match as a selection.
            boolean selected = item.equals(this.$selectedValue);
            Function1 onItemClick = this.$onItemClick;
            boolean invalid = composer.changed(onItemClick) | composer.changed(item);
            Object onClick = composer.rememberedValue();
            // A new click handler is built only when onItemClick or this item changed, or the slot
            // was empty; otherwise the cached one is reused.
            if (invalid || onClick == ViewStateHost.Defaults.EMPTY) {
               onClick = new DecimalChipClick(onItemClick, item);
               composer.updateRememberedValue(onClick);
            }

            ActionButtonKt.ActionButton(modifier, false, selected, label, null, null, (Function0)onClick, size, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 0, 0, 130866);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
