package unnamed;

import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsUpdateHandler implements Function1 {
    public final UpdateGamblingTermsViewModel controller;

    public TermsUpdateHandler(UpdateGamblingTermsViewModel controller) {
        this.controller = controller;
    }

    /**
     * Wraps the selected terms in OpenTerms and forwards the event to the view model. A null value
     * throws before any event is sent.
     */
    @Override
    public final Object invoke(Object value) {
        TermsData terms = (TermsData)value;
        terms.getClass();
        UpdateGamblingTermsViewModel.Event.OpenTerms event = new UpdateGamblingTermsViewModel.Event.OpenTerms(terms);
        this.controller.onEvent(event);
        return Unit.INSTANCE;
    }
}
