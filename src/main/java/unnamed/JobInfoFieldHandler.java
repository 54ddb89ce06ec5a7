/*
 * Handles a selection change from one of the job-info pickers and stores the chosen string in the
 * view model field for the current mode. The mode is read from the captured ExportConfig, not from
 * the event. The first two modes also clear dependent fields and recompute visibility flags from
 * the view model's two-level map, so the next picker is flagged only when it has options. Modes 0
 * to 5 all end by recomputing the form state.
 */
package unnamed;

import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel;
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class JobInfoFieldHandler implements Function1 {

    public final JobInfoFragment fragment;
    public final ExportConfig jobSelection;

    public JobInfoFieldHandler(JobInfoFragment fragment, ExportConfig jobSelection) {
        this.fragment = fragment;
        this.jobSelection = jobSelection;
    }

    @Override
    public final Object invoke(Object p0) {
        SelectionEvent.Changed event = (SelectionEvent.Changed) p0;
        event.getClass();
        JobDescriptionViewModel viewModel = this.fragment.getViewModel();
        String selected = (String) event.value;
        ExportMode mode = this.jobSelection.getMode();
        androidx.lifecycle.MutableLiveData secondFlag = viewModel.getSecondFlag();
        androidx.lifecycle.MutableLiveData secondaryInput = viewModel.getSecondaryInput();
        androidx.lifecycle.MutableLiveData employerNameInput = viewModel.getEmployerNameInput();
        androidx.lifecycle.MutableLiveData titleInput = viewModel.getTitleInput();
        // The selected value must be non-null, since a null value throws here before any field is
        // written.
        selected.getClass();
        switch (mode.ordinal()) {
            case 0:
                // Mode 0 stores the top-level key, and the first flag is set only if that key's
                // inner map has at least one entry. For example, a key mapped to {A: [...], B:
                // [...]} yields keys [A, B] and the flag true. An unknown key or a null outer map
                // yields false.
                employerNameInput.setValue(selected);

                Collection categoryKeys;
                Map categoryMap = viewModel.getRegionsByCountry();
                if (categoryMap != null) {
                    Map innerMap = (Map) categoryMap.get(employerNameInput.getValue());
                    Set keySet;
                    if (innerMap != null) {
                        keySet = innerMap.keySet();
                    } else {
                        keySet = null;
                    }

                    if (keySet != null) {
                        categoryKeys = CollectionsKt.toList((Iterable) keySet);
                    } else {
                        categoryKeys = null;
                    }
                } else {
                    categoryKeys = null;
                }

                boolean keysEmpty;
                if (categoryKeys != null && !categoryKeys.isEmpty()) {
                    keysEmpty = false;
                } else {
                    keysEmpty = true;
                }

                viewModel.getFirstFlag().setValue(!keysEmpty);
                // A new top-level choice invalidates the picks below it, so the second flag and
                // the title and secondary inputs are reset.
                secondFlag.setValue(false);
                titleInput.setValue("");
                secondaryInput.setValue("");
                viewModel.dispatchAction(AnalyticsEvent.Field.JOB_CATEGORY);
                break;
            case 1:
                // Mode 1 stores the second-level choice and clears the third. It then sets the
                // second flag only when the list found under the stored top-level key, then this
                // title, is non-empty.
                titleInput.setValue(selected);
                secondaryInput.setValue("");

                List descriptions = null;
                Map descriptionMap = viewModel.getRegionsByCountry();
                if (descriptionMap != null) {
                    Map innerMap = (Map) descriptionMap.get(employerNameInput.getValue());
                    if (innerMap != null) {
                        descriptions = (List) innerMap.get(titleInput.getValue());
                    } else {
                        descriptions = null;
                    }
                }
                boolean descriptionsEmpty = true;
                if (descriptions != null && !descriptions.isEmpty()) {
                    descriptionsEmpty = false;
                }

                secondFlag.setValue(!descriptionsEmpty);
                viewModel.dispatchAction(AnalyticsEvent.Field.JOB_DESCRIPTION);
                break;
            case 2:
                secondaryInput.setValue(selected);
                viewModel.dispatchAction(AnalyticsEvent.Field.JOB_DETAILED_DESCRIPTION);
                break;
            case 3:
                // The literal Don't disclosed counts as a refusal in modes 3 and 4. The matching
                // field is set to an empty string and no analytics event is sent.
                if (!selected.equals("Don't disclosed")) {
                    viewModel.getTertiaryInput().setValue(selected);
                    viewModel.dispatchAction(AnalyticsEvent.Field.CITIZENSHIP);
                } else {
                    viewModel.getTertiaryInput().setValue("");
                }
                break;
            case 4:
                if (!selected.equals("Don't disclosed")) {
                    viewModel.getCountryInput().setValue(selected);
                    viewModel.dispatchAction(AnalyticsEvent.Field.EMPLOYER_COUNTRY);
                } else {
                    viewModel.getCountryInput().setValue("");
                }
                break;
            case 5:
                // Mode 5 sends its analytics event before storing the city, the reverse of the
                // order used by modes 2 to 4.
                viewModel.dispatchAction(AnalyticsEvent.Field.EMPLOYER_PROVINCE);
                viewModel.getCityNameInput().setValue(selected);
                break;
            default:
                // An unknown ordinal goes to Assertions.fail and returns null without recomputing
                // the form state.
                Assertions.fail();
                return null;
        }

        // Runs after every field write above, so the recomputed state sees the values just stored.
        viewModel.updateFormState();
        return Unit.INSTANCE;
    }
}
