/*
 * Turns a chosen TermsData into a SelectContractOption view action and passes it to onAction, so
 * the contract choice reaches the personal-info screen's action handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalInfoForwarder implements Function1 {
    public final Function1 onAction;

    public PersonalInfoForwarder(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object termsArg) {
        // Any argument that is not a TermsData throws ClassCastException before onAction is
        // called.
        TermsData terms = (TermsData) termsArg;
        com.pelvevan.app.screens.auth.multiselect.register.personalInfo.ViewAction.SelectContractOption selectContractOption = new com.pelvevan.app.screens.auth.multiselect.register.personalInfo.ViewAction.SelectContractOption(terms);
        this.onAction.invoke(selectContractOption);
        return Unit.INSTANCE;
    }
}
