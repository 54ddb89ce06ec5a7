/*
 * Function0 with two behaviours chosen by type: 0 reads text from a BetGamesFragment view model,
 * and any other value navigates away from a PinFragment.
 */
package unnamed;

import com.pelvevan.app.screens.pin.PinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinScreenAction implements Function0 {
	public final int type;
	public final BaseFragment fragment;

	public PinScreenAction(BaseFragment baseFragment, int i) {
		this.type = i;
		this.fragment = baseFragment;
	}

	@Override // kotlin.jvm.functions.Function0
	public Object invoke() {
		switch (this.type) {
			case 0:
				String str = (String) ((BetGamesFragment) this.fragment).getViewModel().textLiveData.d();
				// Null becomes an empty string, so case 0 always yields a String.
				if (str == null) {
					return "";
				}
				return str;
			default:
				PinFragment pinFragment = (PinFragment) this.fragment;
				NavigationActions.navigate(FragmentNavigation.findController(pinFragment), pinFragment, null);
				return Unit.INSTANCE;
		}
	}
}
