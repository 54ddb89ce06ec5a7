/*
 * Zero-argument callback that performs a back or close step on one of three fragments, chosen by
 * type. The stored fragment must be the class its case casts to, or the call throws
 * ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment;
import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionThunk implements Function0 {
   public final int type;
   public final Fragment fragment;

   public FragmentActionThunk(Fragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Type 0 pops the marketing screen through its nav controller, and type 1 sends Close to the
      // registration view model. Every other value hands Back to the actions object of the
      // upload-documents view model.
      switch(this.type) {
      case 0: {
         ChangeMarketingFragment marketingFragment = (ChangeMarketingFragment)this.fragment;
         NavigatorUtils.navigateBack(FragmentNavController.findNavController(marketingFragment), marketingFragment, null);
         return Unit.INSTANCE;
      }
      case 1:
         ((DynamicRegistrationFragment)this.fragment).getViewModel().onAction(DynamicRegistrationAction.Close.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((UploadDocumentsFragment)this.fragment).getViewModel().actions
               .k(com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsViewModel.Action.Back.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
