package unnamed;

import android.content.Context;

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that reruns validation display for one form field, keyed by the entry's key, for the
 * given validation result.
 */
public final class PersonalDataSaveAction implements Function1 {

    public final PersonalDataFragment fragment;

    public final Map.Entry entry;

    public PersonalDataSaveAction(PersonalDataFragment fragment, Map.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object resultArg) {
        ValidationResult result = (ValidationResult) resultArg;
        // Null check on the validation result before any work is done.
        result.getClass();
        PersonalDataFragment fragment = this.fragment;
        FormFieldBinder binder = fragment.getPresenter();
        Context requireContext = fragment.requireContext();
        requireContext.getClass();
        PersonalDataState state = fragment.getBinding().content;
        FieldKey key = (FieldKey) entry.getKey();
        binder.getClass();
        // Uses the fragment's bound content state, so the binding must exist when this runs.
        binder.showValidation(state, key, result);
        return Unit.INSTANCE;
    }
}
