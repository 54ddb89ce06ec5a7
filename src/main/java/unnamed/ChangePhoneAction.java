/*
 * Wraps a stored label, scope and result callback as a two-argument Kotlin function that renders
 * the phone-change body against whatever host is passed at call time. The constructor's int
 * argument is not kept.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangePhoneAction implements Function2 {
   public final Function1 onResult;
   public final String label;
   public final ActionScope config;

   public ChangePhoneAction(int flags, ActionScope config, String label, Function1 onResult) {
      this.onResult = onResult;
      this.label = label;
      this.config = config;
   }

   @Override
   public final Object invoke(Object host, Object changed) {
      ViewStateHost stateHost = (ViewStateHost)host;
      ((Integer)changed).getClass();
      // The flag handed on is always MortonCode.spreadBits(1), and the three stored fields are
      // passed along unchanged.
      ChangePhoneContent.ChangePhoneBody(MortonCode.spreadBits(1), stateHost, this.config, this.label, this.onResult);
      return Unit.INSTANCE;
   }
}
