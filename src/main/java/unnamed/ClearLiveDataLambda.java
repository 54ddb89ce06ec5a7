/*
 * Click callback for the filters sheet that clears the studio, theme and sort selections on its
 * view model and then recomputes validity.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearLiveDataLambda implements Function1 {
    public final FiltersBottomSheet fragment;

    public ClearLiveDataLambda(FiltersBottomSheet filtersBottomSheet) {
        this.fragment = filtersBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        ContentViewModel viewModel = this.fragment.getViewModel();
        viewModel.getSelectedStudio().setValue(null);
        viewModel.getSelectedTheme().setValue(null);
        viewModel.getSelectedSort().setValue(null);
        // Runs after all three are cleared so validity reflects the final empty selection.
        viewModel.updateValidity();
        return Unit.INSTANCE;
    }
}
