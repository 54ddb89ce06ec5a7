/*
 * Supplier that reads the view model's new-password holder on each invoke, so every caller gets
 * the value current at call time.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel;

import kotlin.jvm.functions.Function0;

public final class PasswordSupplier implements Function0 {
   public final SetNewPasswordViewModel viewModel;

   public PasswordSupplier(SetNewPasswordViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      return this.viewModel.getNewPassword().getValue();
   }
}
