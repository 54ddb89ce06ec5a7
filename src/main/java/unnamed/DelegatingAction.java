/*
 * No-argument action whose behaviour depends on kind. Kind 0 sends DepositAction.DefaultPayment to
 * target, used as a Function1. Any other kind treats target as an UpdateRegistrationPhoneFragment
 * and returns what BundleFactory.create builds from the payload of its args.
 */
package unnamed;

import com.pelvevan.app.screens.auth.enter2faCode.UpdateRegistrationPhoneFragment;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
   public final int kind;
   public final Object target;

   public DelegatingAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind){
         case 0:{
            ((Function1)target).invoke(DepositAction.DefaultPayment.INSTANCE);
            return Unit.INSTANCE;
         }
         default:{
            // A target that does not match its kind fails with ClassCastException, either at this
            // cast or at the Function1 cast in case 0.
            UpdateRegistrationPhoneFragment fragment = (UpdateRegistrationPhoneFragment) target;
            UpdateRegistrationPhoneArgs args = (UpdateRegistrationPhoneArgs)fragment.args.getValue();
            return BundleFactory.create(args.payload);
         }
      }
   }
}
