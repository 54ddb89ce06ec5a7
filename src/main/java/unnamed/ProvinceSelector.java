/*
 * Handles a province pick on the registration screen. It logs the selection, writes the chosen
 * Card into the form under FieldKey.Province, and then launches the picker follow-up coroutine in
 * the fragment's lifecycle scope.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProvinceSelector implements Function1 {
    public final RegisterPersonalFragment owner;

    public ProvinceSelector(RegisterPersonalFragment registerPersonalFragment) {
        this.owner = registerPersonalFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionResult.Selected selected = (SelectionResult.Selected) obj;
        selected.getClass();
        RegisterPersonalFragment registerPersonalFragment = this.owner;
        RegisterPersonalViewModel viewModel = registerPersonalFragment.getViewModel();
        // The selected value must be a Card, or the cast throws before anything is tracked.
        Card card = (Card) selected.value;
        viewModel.getClass();
        card.getClass();
        // Tracking runs before the form changes, so the event is recorded even if the update below
        // throws.
        viewModel.analytics.track(new AnalyticsEvent.FieldSelected(AnalyticsEvent.Field.PROVINCE));
        RegisterFormController form = viewModel.form;
        form.getClass();
        FieldValuesState values = form.values;
        FieldKey fieldKey = FieldKey.Province;
        // The raw field values are replaced for Province first, and then the form is told of the
        // same value.
        values.update(MapBuilders.singleEntry(new Pair<>(fieldKey, card)));
        form.updateFormValue(fieldKey, card, true);
        // The coroutine is tied to the fragment's lifecycle, so it is bound to that lifecycle
        // rather than to the view model.
        CoroutineBuilders.launch(LifecycleScopes.of(registerPersonalFragment), null, null, new PickerSuspendLambda(registerPersonalFragment, null), 3);
        return Unit.INSTANCE;
    }
}
