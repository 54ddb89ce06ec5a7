/*
 * Ignores its argument and posts a category-selection event. It reads the job view model's
 * regionsByCountry map and takes its keys as a list. It then sets uiEvents to an ExportConfig
 * holding the current employer name input, that list and SelectionType.Category.
 */
package unnamed;

import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel;
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class JobCategoriesObserver implements Function1 {

    public final JobInfoFragment fragment;

    public JobCategoriesObserver(JobInfoFragment jobInfoFragment) {
        this.fragment = jobInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JobDescriptionViewModel viewModel = fragment.getViewModel();
        Map map = viewModel.regionsByCountry;
        Set keys;
        List categories;
        // A null map falls back to EmptyList, so the event always carries a list; when present,
        // the keys keep the map's iteration order.
        if (map == null || (keys = map.keySet()) == null || (categories = CollectionsKt.toList((Iterable) keys)) == null) {
            categories = EmptyList.INSTANCE;
        }
        viewModel.uiEvents.setValue(new ExportConfig(viewModel.employerNameInput.getValue(), categories, SelectionType.Category));
        return Unit.INSTANCE;
    }
}
