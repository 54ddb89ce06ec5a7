/*
 * Re-invokes the BalanceList composable for a ready balances state. It holds the section and
 * change flags captured at creation, so the call can be repeated later with a new composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceOverviewContent2 implements Function2 {
   public final int changed;
   public final AccountBalanceOverviewState.BalancesState.Ready section;

   public BalanceOverviewContent2(AccountBalanceOverviewState.BalancesState.Ready section, int changed) {
      this.section = section;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Forces the lowest bit of the stored flags on (for example 4 becomes 5), then passes the
      // result through MortonCode.spreadBits as the last argument of BalanceList.
      BalanceOverviewRendererKt.BalanceList(this.section, composer, MortonCode.spreadBits(this.changed | 1));
      return Unit.INSTANCE;
   }
}
