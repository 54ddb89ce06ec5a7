/*
 * Deferred action whose behaviour depends on a kind fixed at construction, with the target cast to
 * the type that kind expects. Kind 0 dismisses the lobby popover and passes its block reason to
 * the view model. Kind 1 builds a database callback, and kind 2 blocks the caller to create the
 * geolocation client. Any other kind starts loading personal details. A target of the wrong type
 * for its kind fails with ClassCastException only when invoke runs.
 */
package unnamed;

import com.geocomply.client.GeoComplyClient;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.LoadPersonalDetailsLambda;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel;
import com.pelvevan.casino.data.persistence.CasinoDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInitializer implements Function0 {

    public final int kind;
    public final Object target;

    public DeferredInitializer(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public final Object invoke() {
        Object handler;
        switch (this.kind) {
            case 0:
                LobbyActivityBase activity = (LobbyActivityBase) this.target;
                int i = LobbyActivityBase.defaultIndex;
                LobbyActivityBase.CurrentPopover popoverState = activity.getPopoverState();
                // The popover state is cleared before its reason is handled, so a repeated invoke
                // finds null and does nothing. A popover without a block reason is only dismissed.
                if (popoverState != null) {
                    activity.setPopoverState(null);
                    BlockReason blockReason = popoverState.popoverType;
                    if (blockReason != null) {
                        activity.getViewModel().handleBlockReason(blockReason);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CasinoDatabase_Impl database = (CasinoDatabase_Impl) this.target;
                handler = new DatabaseCallback(database);
                break;
            case 2:
                GeoComplyManager manager = (GeoComplyManager) this.target;
                // runBlocking holds the calling thread until the factory coroutine on the IO
                // dispatcher finishes, then returns the client it produced.
                handler = (GeoComplyClient) CoroutineBuilders.runBlocking(manager.dispatchers.io(), new GeoComplyClientFactory(manager, null));
                break;
            default:
                PersonalDetailsFragment fragment = (PersonalDetailsFragment) this.target;
                PersonalDetailsViewModel viewModel = fragment.getViewModel();
                // Loading state is written through a method reference to setValue on the view
                // model's loading2 live data, and errors go to PersonalDetailsErrorHandler. This
                // branch returns Unit, not a handler.
                ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, new MethodReference(2, viewModel.loading2, PostableLiveData.class, "setValue", "setValue(Ljava/lang/Object;)V", 4),
                        new PersonalDetailsErrorHandler(viewModel, null), null, new LoadPersonalDetailsLambda(viewModel, null), 12);
                handler = Unit.INSTANCE;
        }
        return handler;
    }
}
