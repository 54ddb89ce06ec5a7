/*
 * Compose content callback for the set-user-limits fragment. Depending on the changed flags, it
 * either skips its group or wraps a ComposableSetup for the fragment in
 * BrandThemes.BrandThemeProvider.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.SetUserLimitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetUserLimitsContent implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {
		ViewStateHost $composer = (ViewStateHost) obj1;
		// The second argument must be a boxed Integer; null fails on unboxing, and any other type
		// fails on the cast.
		int $changed = (Integer) obj2;

		// Passes bit 0 of changed, together with whether the two low bits differ from 2. Example:
		// changed 2 gives 0 and false. When shouldExecute returns false, the group is skipped.
		if (!$composer.shouldExecute($changed&1, ($changed&3)!=2)) {

			$composer.skipToGroupEnd();
		}else {

			// The inner lambda is built with ComposableSetup kind 1 for this fragment, and 48 is
			// passed as the provider's flags.
			BrandThemes.BrandThemeProvider(null,ComposableLambdaFactory.composableLambda(-298443894, new ComposableSetup( this.fragment,1), $composer ), $composer, 48);
		}
		return Unit.INSTANCE;
	}

	public final SetUserLimitsFragment fragment;

	public SetUserLimitsContent(SetUserLimitsFragment fragment) {

		this.fragment = fragment;
    }

}
