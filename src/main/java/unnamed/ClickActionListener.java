/*
 * View click callback that hands the option captured at creation to the onClick function of the
 * stored callbacks, so every click reports that same option.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickActionListener implements Function1 {
   public final AddressSuggestion.Callbacks action;
   public final AddressSuggestion.Entry.Option item;

   public ClickActionListener(AddressSuggestion.Callbacks action, AddressSuggestion.Entry.Option item) {
      this.action = action;
      this.item = item;
   }

   @Override
   public final Object invoke(Object arg) {
      View view = (View)arg;
      // The getClass call throws NullPointerException for a null view before onClick runs.
      view.getClass();
      this.action.onClick.invoke(this.item);
      return Unit.INSTANCE;
   }
}
