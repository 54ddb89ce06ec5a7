/*
 * One callback class serving two fragments, chosen by classId. A nonzero id closes a
 * LocationStatusBottomSheetFragment through its view model and returns Unit. Id 0 returns the
 * HomeFragment's CasinoNavigation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationArgGetter implements Function0 {
   public final int classId;
   public final Fragment fragment;

   public NavigationArgGetter(Fragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      if (this.classId != 0) {
         ((LocationStatusBottomSheetFragment)this.fragment).getViewModel().onClose();
         return Unit.INSTANCE;
      } else {
         HomeFragment homeFragment = (HomeFragment)this.fragment;
         CasinoNavigation navigation = homeFragment.navigation;
         // When the fragment has no navigation set, it is read from the arguments under
         // "casino_navigation". The value read is not stored back on the fragment, and a missing
         // value is passed to throwIllegal.
         if (navigation == null) {
            Serializable serializable = BundleHelper.getSerializable(homeFragment.requireArguments(), "casino_navigation", CasinoNavigation.class);
            if (serializable != null) {
               navigation = (CasinoNavigation)serializable;
            } else {
               StringUtils.throwIllegal("Required value was null.");
               navigation = null;
            }
         }

         return navigation;
      }
   }
}
