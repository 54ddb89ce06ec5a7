/*
 * On each click, asks the KbaQuestionFragment's view model to update its submit state. If that
 * succeeds, it launches a submit flow with callbacks for progress visibility and error dialogs. It
 * then shows a popup on the host activity in every case.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionFragment;
import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel;

public final class KbaQuestionClickListener implements View.OnClickListener {
    public final KbaQuestionFragment fragment;
    public final KbaBinding binding;

    public KbaQuestionClickListener(KbaQuestionFragment fragment, KbaBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        KbaQuestionFragment fragment = this.fragment;
        KbaQuestionsViewModel viewModel = fragment.getViewModel();
        // The flow starts only when updateSubmitState returns true; the popup below is shown
        // either way.
        if (viewModel.updateSubmitState()) {
            CoroutineBuilders.launchFlowWithDefaults(viewModel, new ToggleHandlerReference(2, viewModel, KbaQuestionsViewModel.class, "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4), new ErrorDialogReference(2, viewModel, KbaQuestionsViewModel.class, "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4), null, new SubmitSuspendLambda(viewModel, null), 12);
        }
        FragmentActivity activity = fragment.getActivity();
        activity.getClass();
        // The host activity must be a BaseScreen, or this cast throws ClassCastException. A null
        // activity fails one line earlier.
        BaseScreen baseScreen = (BaseScreen) activity;
        Context context = fragment.requireContext();
        context.getClass();
        ConstraintLayout constraintLayout = binding.root;
        // The strings and the drawable are resolved from the fragment's context at click time.
        Drawable drawable = DrawableResolver.resolve(fragment.requireContext(), 2131230956);
        BaseScreen.showPopup(baseScreen, context, constraintLayout, fragment.resolveString(2132083422), null, drawable, fragment.resolveString(2132082959), null, new PopupActionCallback(fragment, 1), null, new PopupDismissCallback(fragment), false, 33547608);
    }
}
