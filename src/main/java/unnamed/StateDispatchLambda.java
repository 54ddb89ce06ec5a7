/*
 * One-argument callback whose classId chooses its behavior. With 0, the target is an action
 * handler, and it receives the account verification Close action whatever navigation action
 * arrives. With any other value, the target is the responsible gaming view model. The ordinal of
 * the clicked list item then decides which destination is set on that model's navigation event
 * stream.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationAction;
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateDispatchLambda implements Function1 {
    /**
     * 0 selects forwarding the Close action. Every other value, not just 1, selects the list-item
     * navigation.
     */
    public final int classId;
    public final Object target;

    public StateDispatchLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        switch (this.classId) {
            case 0:
                Function1 onAction = (Function1) target;
                ((NavAction) arg).getClass();
                // The incoming NavAction is only null-checked. Close is sent whatever it is.
                onAction.invoke(AccountVerificationAction.Close.INSTANCE);
                return Unit.INSTANCE;
            default:
                ResponsibleGamingViewModel responsibleGamingViewModel = (ResponsibleGamingViewModel) target;
                ListItem2 listItem = (ListItem2) arg;
                listItem.getClass();
                // Each matched branch sets exactly one navigation value on this stream.
                SingleLiveEvent<ResponsibleGamingViewModel.Navigation> singleLiveEvent = responsibleGamingViewModel.getNavigationEvents();
                // Ordinals 0 to 11 map one to one, in order, to the twelve destinations below. For
                // example, ordinal 3 sets SelfExclusion. Because the mapping follows ListItem2's
                // declaration order, reordering that enum changes where each item leads.
                switch (listItem.ordinal()) {
                    case 0:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.ResponsibleGaming.INSTANCE);
                        break;
                    case 1:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.Limits.INSTANCE);
                        break;
                    case 2:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.LimitsHistory.INSTANCE);
                        break;
                    case 3:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.SelfExclusion.INSTANCE);
                        break;
                    case 4:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.TakeBreak.INSTANCE);
                        break;
                    case 5:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.AccountClosure.INSTANCE);
                        break;
                    case 6:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.BettingRegulation.INSTANCE);
                        break;
                    case 7:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.BettingRules.INSTANCE);
                        break;
                    case 8:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.SecurityPrivacy.INSTANCE);
                        break;
                    case 9:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.TermsAndConditions.INSTANCE);
                        break;
                    case 10:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.PrivacyPolicy.INSTANCE);
                        break;
                    case 11:
                        singleLiveEvent.setValue(ResponsibleGamingViewModel.Navigation.KycAndAmlPolicy.INSTANCE);
                        break;
                    default:
                        // An ordinal past 11 goes to the no-match handler. If that handler
                        // returns, null is returned instead of Unit.
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
                // Every matched branch breaks out to here and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
