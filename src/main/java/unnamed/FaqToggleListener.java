package unnamed;

import android.view.View;

import com.pelvevan.app.R;

import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions;

/**
 * Toggles between the expanded and collapsed FAQ item.
 */
public final class FaqToggleListener implements View.OnClickListener {
    public final FrequentlyAskedQuestions fragment;

    public FaqToggleListener(FrequentlyAskedQuestions frequentlyAskedQuestions) {
        this.fragment = frequentlyAskedQuestions;
    }

    @Override
    public final void onClick(View view) {
        FrequentlyAskedQuestions frequentlyAskedQuestions = this.fragment;
        boolean wasExpanded = frequentlyAskedQuestions.isExpanded();
        FrequentlyAskedQuestionsBinding faqItemBinding = frequentlyAskedQuestions.getBinding();
        // wasExpanded holds the state before the toggle, so the views below are set for the
        // opposite state.
        frequentlyAskedQuestions.setExpanded(!wasExpanded);
        // Exactly one of the two content views is shown at a time.
        faqItemBinding.expandedContent.setVisibility(wasExpanded ? View.GONE : View.VISIBLE);
        faqItemBinding.collapsedContent.setVisibility(wasExpanded ? View.VISIBLE : View.GONE);
        faqItemBinding.arrowIcon.setImageResource(wasExpanded ? R.drawable.ic_arrow_down_primary : R.drawable.ic_arrow_up_primary);
    }
}
