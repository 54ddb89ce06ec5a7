/*
 * Zero-argument callback that navigates back from the stored PersonalDataFragment, using the
 * controller FragmentNavController.of returns for it and null as the third argument to
 * NavigationHelper.navigateBack.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalDataInvoker implements Function0 {
    public final PersonalDataFragment fragment;

    public PersonalDataInvoker(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PersonalDataFragment fragment = this.fragment;
        NavigationHelper.navigateBack(FragmentNavController.of(fragment), fragment, null);
        return Unit.INSTANCE;
    }
}
