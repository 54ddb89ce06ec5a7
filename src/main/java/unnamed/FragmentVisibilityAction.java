/*
 * Boolean callback bound to a fragment. Type 0 shows or hides the job details container. Any other
 * type records the promotions sheet's drag state in the main menu view model.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheetViewModel;
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentVisibilityAction implements Function1 {
    public final int type;
    public final BaseViewBindingFragment fragment;

    public FragmentVisibilityAction(BaseViewBindingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.type) {
            case 0: {
                JobInfoFragment jobFragment = (JobInfoFragment)this.fragment;
                Boolean visible = (Boolean)value;
                View container = ((FragmentJobInfoBinding)jobFragment.getBinding()).detailsContainer;
                // A null value throws at this check. True gives VISIBLE (0) and false gives GONE
                // (8).
                visible.getClass();
                container.setVisibility(visible.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
            default: {
                PromotionsFragment promotionsFragment = (PromotionsFragment)this.fragment;
                Boolean dragging = (Boolean)value;
                MainMenuBottomSheetViewModel viewModel = (MainMenuBottomSheetViewModel)promotionsFragment.mainMenuViewModel.getValue();
                dragging.getClass();
                // The drag flag is stored first and updateVisibility is called afterwards, so the
                // update runs with the new value in place.
                viewModel.isDragging = dragging;
                viewModel.updateVisibility();
                return Unit.INSTANCE;
            }
        }
    }
}
