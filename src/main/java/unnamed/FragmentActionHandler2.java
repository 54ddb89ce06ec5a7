/*
 * One Function1 class that runs one of three screen actions, picked by the type code given at
 * construction; the argument passed to invoke is ignored and Unit is always returned.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvevan.app.screens.common.webview.WebViewAction;
import com.pelvevan.app.screens.common.webview.WebViewActivity;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler2 implements Function1 {
	/**
	 * 0 and 1 select fixed actions and every other value falls to the web view case, so target
	 * must be of the matching class or invoke throws ClassCastException.
	 */
	public final int type;
	public final Object target;

	public FragmentActionHandler2(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	@Override // kotlin.jvm.functions.Function1
	public Object invoke(Object obj) {
		switch (this.type) {
			case 0:
				Fragment fragment = (MainMenuFragment) this.target;
				FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
				// Shown through the activity's fragment manager, so the fragment must be attached
				// or requireActivity throws.
				new ContactUsBottomSheet().show(supportFragmentManager, "ContactUsBottomSheet");
				return Unit.INSTANCE;
			case 1:
				PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.target;
				personalDetailsFragment.getViewModel().onSectionSelected(PersonalDetailsFragment.Section.Address);
				return Unit.INSTANCE;
			default:
				WebViewActivity activity = (WebViewActivity) this.target;
				activity.getViewModel().actionEvents.j(WebViewAction.ButtonAction.Click.INSTANCE);
				return Unit.INSTANCE;
		}
	}
}
