package unnamed;

import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsUpdateHandler implements Function1 {
    public final GamblingTermsViewModel controller;

    public TermsUpdateHandler(GamblingTermsViewModel controller) {
        this.controller = controller;
    }

    /**
     * Wraps the selected terms in Pick and forwards the event to the view model. A null value
     * throws before any event is sent.
     */
    @Override
    public final Object invoke(Object value) {
        TermsData terms = (TermsData)value;
        terms.getClass();
        GamblingTermsViewModel.Event.Pick event = new GamblingTermsViewModel.Event.Pick(terms);
        this.controller.onEvent(event);
        return Unit.INSTANCE;
    }
}
