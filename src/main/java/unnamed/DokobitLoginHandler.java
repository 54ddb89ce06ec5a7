/*
 * Reacts to registration effects for the host fragment: it starts SMS user-consent listening,
 * shows the close dialog through shared state, opens an OAuth URL externally, or switches to login
 * for an existing customer. That last case dismisses the enclosing dialog, then shows an
 * AuthMultiSelectBottomSheet on the activity's fragment manager with the code and code mode as
 * arguments. Unmatched effects reach noWhenBranchMatched and return null instead of Unit.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DokobitLoginHandler implements Function1 {
   public final DynamicRegistrationFragment fragment;
   public final MutableState2 showCloseDialog;

   public DokobitLoginHandler(DynamicRegistrationFragment fragment, MutableState2 showCloseDialog) {
      super();
      this.fragment = fragment;
      this.showCloseDialog = showCloseDialog;
   }

   @Override
   public final Object invoke(Object arg) {
      RegistrationEffect effect = (RegistrationEffect)arg;
      // getClass() here and below throws NullPointerException on a null value before any branch
      // runs.
      effect.getClass();
      DynamicRegistrationFragment host = this.fragment;
      if (effect.equals(RegistrationEffect.ListenForSmsCode.INSTANCE)) {
         SmsRetriever.getClient(host.requireContext()).startSmsUserConsent(null);
      } else if (effect.equals(RegistrationEffect.ShowCloseDialog.INSTANCE)) {
         Boolean visible = Boolean.TRUE;
         this.showCloseDialog.setValue(visible);
      } else {
         if (effect instanceof RegistrationEffect.OpenWebOAuth) {
            FragmentActivity activity = host.requireActivity();
            activity.getClass();
            ActivityUtils.openExternalLink(activity, ((RegistrationEffect.OpenWebOAuth)effect).url);
         } else {
            if (!(effect instanceof RegistrationEffect.ExistingCustomerLogin)) {
               Assertions.noWhenBranchMatched();
               return null;
            }

            // The enclosing dialog, if any, is dismissed first; the sheet uses the activity's
            // manager, so it does not depend on that dialog.
            DialogFragment dialog = FragmentUtils.findHostAncestor(host);
            if (dialog != null) {
               dialog.dismiss();
            }

            FragmentManager fragmentManager = host.requireActivity().getSupportFragmentManager();
            fragmentManager.getClass();
            RegistrationEffect.ExistingCustomerLogin login = (RegistrationEffect.ExistingCustomerLogin)effect;
            String code = login.code;
            // Ordinal 0 maps to AlternateMode and 1 to DefaultMode; any other ordinal is treated
            // as unmatched.
            int ordinal = login.method.ordinal();
            CodeMode codeMode;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  Assertions.noWhenBranchMatched();
                  return null;
               }

               codeMode = CodeMode.DefaultMode.INSTANCE;
            } else {
               codeMode = CodeMode.AlternateMode.INSTANCE;
            }

            code.getClass();
            codeMode.getClass();
            AuthMultiSelectBottomSheet sheet = new AuthMultiSelectBottomSheet();
            // Four key/value pairs become the sheet's argument bundle, fixing the mode and login
            // destination alongside the code and its mode.
            Pair[] arguments = new Pair[4];
            Pair modePair = new Pair("mode", "DOKOBIT_LOGIN");
            AuthDestination.Login destination = AuthDestination.Login.INSTANCE;
            arguments[0] = modePair;
            arguments[1] = new Pair("auth_destination", destination);
            arguments[2] = new Pair("DokobitLoginCode", code);
            arguments[3] = new Pair("DokobitLoginCodeMode", codeMode);
            sheet.setArguments(BundleFactory.bundleOf(arguments));
            sheet.show(fragmentManager, "AuthMultiSelectBottomSheet");
         }
      }

      return Unit.INSTANCE;
   }
}
