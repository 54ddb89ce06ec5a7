/*
 * One composable callback with two behaviours, chosen by kind. The String constructor sets kind 0,
 * which renders a single text label; the view-model constructor sets kind 1, which renders the
 * whole notification preferences route. The data field holds the String or the view model to
 * match, so a mismatched cast fails with ClassCastException.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesScreenKt;
import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPreferencesContent2 implements Function2 {
   public final int kind;
   public final Object data;

   public NotificationPreferencesContent2(NotificationPreferencesViewModel viewModel, int variant) {
      this.kind = 1;
      this.data = viewModel;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Object data = this.data;
      switch(kind){
         case 0:{
            String textKey = (String)data;
            ViewStateHost composer = (ViewStateHost)composerArg;
            int changed = (Integer)changedArg;
            // Skips the group when the composer reports nothing to redraw.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The text key is resolved with an empty format-argument array. The text is then
               // drawn in the labelStyle read from LocalsAccessor.getLocalFocusManager(composer).
               String text = StringResolver.resolve(textKey, new Object[0], composer, 0);
               LocalsAccessor locals = LocalsAccessor.INSTANCE;
               TextComposables.Text(text, null, LocalsAccessor.getLocalFocusManager(composer).labelStyle, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Reached for kind 1, the only other value the constructors set.
         default:{
            NotificationPreferencesViewModel viewModel = (NotificationPreferencesViewModel)data;
            ViewStateHost composer = (ViewStateHost)composerArg;
            ((Integer)changedArg).getClass();
            // The route always receives the fixed value 9 passed through MortonCode.spreadBits.
            NotificationPreferencesScreenKt.NotificationPreferencesRoute(viewModel, composer, MortonCode.spreadBits(9));
            return Unit.INSTANCE;
         }
      }
   }

   public NotificationPreferencesContent2(String textKey) {
      this.kind = 0;
      this.data = textKey;
   }
}
