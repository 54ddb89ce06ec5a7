/*
 * Adapts a two-argument composable call shape to a call of
 * UseCaseLoader.AccountVerificationContent with the held view model and flag, returning Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel;
import com.pelvevan.app.screens.mainmenu.main.accountverification.UseCaseLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountVerificationAction2 implements Function2 {
   public final AccountVerificationViewModel accountVerification;
   public final boolean verified;

   public AccountVerificationAction2(AccountVerificationViewModel accountVerification, boolean verified, int i) {
      this.accountVerification = accountVerification;
      this.verified = verified;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      // The incoming changed value is only cast to Integer. The flags passed on come from
      // updateChangedFlags with the fixed argument 71, so they do not depend on what the caller
      // sent.
      int i = RecomposeFlags.updateChangedFlags(71);
      UseCaseLoader.AccountVerificationContent(this.accountVerification, verified, composer, i);
      return Unit.INSTANCE;
   }
}
