/*
 * Back action for the personal data screen. Each invoke sends NavigateBack on the view model's
 * navigation channel, and the view model is looked up at call time rather than at construction.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment;
import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalDataClickAction implements Function0 {
    public final PersonalDataFragment fragment;

    public PersonalDataClickAction(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().navigationChannel.send(PersonalDataViewModel.Navigation.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
