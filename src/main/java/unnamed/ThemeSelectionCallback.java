/*
 * Switch callback that reports a theme choice. The checked value is only null-checked, and isLight
 * alone decides between LIGHT and DARK in the ThemeSelected event passed to onSelected.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.MainMenuEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeSelectionCallback implements Function1 {
   public final Function1 onSelected;
   public final boolean isLight;

   public ThemeSelectionCallback(Function1 onSelected, boolean isLight) {
      this.onSelected = onSelected;
      this.isLight = isLight;
   }

   @Override
   public final Object invoke(Object checked) {
      ((Boolean)checked).getClass();
      MainMenuEvent.ThemeSelected event = new MainMenuEvent.ThemeSelected(this.isLight ? ActionKey.LIGHT : ActionKey.DARK);
      this.onSelected.invoke(event);
      return Unit.INSTANCE;
   }
}
