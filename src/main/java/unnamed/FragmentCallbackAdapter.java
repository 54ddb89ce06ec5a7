/*
 * One-argument callback whose work depends on the type code: it handles a banner click, sets the
 * push channel on the communications screen, or puts the additional-info registration state into
 * Loading.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.register.RegisterAdditionalInfoFragment;
import com.pelvevan.app.screens.lobby.view.BannerView;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.communications.CommunicationsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentCallbackAdapter implements Function1 {
   public final int type;
   public final Object target;

   public FragmentCallbackAdapter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         // Returns whatever handleBannerClick returns; the other two cases always return Unit.
         return BannerView.handleBannerClick((BannerView)this.target, (BannerView.BannerItem)value);
      case 1: {
         CommunicationsFragment communicationsFragment = (CommunicationsFragment)this.target;
         // Unboxing a null value here throws NullPointerException before the view model is
         // touched.
         boolean enabled = (Boolean)value;
         communicationsFragment.getViewModel().setChannelEnabled(enabled, CommunicationChannel.Push);
         return Unit.INSTANCE;
      }
      default: {
         RegisterAdditionalInfoFragment registerFragment = (RegisterAdditionalInfoFragment)this.target;
         ((View)value).getClass();
         registerFragment.getViewModel().uiState.j(com.pelvevan.app.screens.auth.multiselect.register.RegisterAdditionalInfoViewModel.State.Loading.INSTANCE);
         return Unit.INSTANCE;
      }
      }
   }
}
