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
        boolean z = frequentlyAskedQuestions.isExpanded();
        FrequentlyAskedQuestionsBinding faqItemBinding = frequentlyAskedQuestions.getBinding();
        // z holds the state before the toggle, so the views below are set for the opposite state.
        frequentlyAskedQuestions.setExpanded(!z);
        // 8 is GONE and 0 is VISIBLE; exactly one of the two content views is shown at a time.
        faqItemBinding.expandedContent.setVisibility(z ? 8 : 0);
        faqItemBinding.collapsedContent.setVisibility(z ? 0 : 8);
        faqItemBinding.arrowIcon.setImageResource(z ? R.drawable.ic_arrow_down_primary : R.drawable.ic_arrow_up_primary);
    }
}
