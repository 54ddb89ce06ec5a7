/*
 * Scroll callback for the W2G form list. Given the index of a shown item, it asks the view model's
 * page loader whether more pages are needed and, if so, restarts the paged list's last request.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormViewModel;
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormFragment;

import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class W2gPageLoadCallback implements Function1<Integer, Unit> {
    public final W2gFormFragment fragment;

    public W2gPageLoadCallback(W2gFormFragment w2gFormFragment) {
        this.fragment = w2gFormFragment;
    }

    @Override
    public final Unit invoke(Integer index) {
        int intValue = index.intValue();
        W2gFormViewModel viewModel = this.fragment.getViewModel();
        PageLoader pageLoader = viewModel.pageLoader;
        List<W2gFormListItem> items = viewModel.mutableItems.getValue();
        // Nothing happens while the item list is still null, or when shouldLoadMore declines for
        // this index and the current item count.
        if (items != null && pageLoader.shouldLoadMore(intValue, items.size())) {
            PagedListState pagedListState = viewModel.formPages;
            if (!pagedListState.initialized.get()) {
                Logger2.d("Paginated list provider not initialized! Call initialize() method");
                // Returns null rather than Unit when the paged list has not been initialized,
                // after logging.
                return null;
            }
            // Retries the last request when the previous load has finished
            if (!pagedListState.isLoading()) {
                Job job = pagedListState.job;
                // With no job yet, or with a job still active, nothing is reloaded. A null
                // lastRequest also leaves the list as it is.
                if (job != null && !job.isActive()) {
                    PageRequest2.Request request = pagedListState.lastRequest;
                    if (request != null) {
                        pagedListState.load(request);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
