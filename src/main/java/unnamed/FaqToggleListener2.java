/*
 * Click handler that flips the FAQ fragment's isSelected flag and swaps which content block is
 * shown.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions;

public final class FaqToggleListener2 implements View.OnClickListener {
    public final FrequentlyAskedQuestions faqFragment;

    public FaqToggleListener2(FrequentlyAskedQuestions faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public final void onClick(View view) {
        FrequentlyAskedQuestions fragment = this.faqFragment;
        boolean wasSelected = fragment.isSelected;
        FaqItemBinding binding = fragment.binding;
        // The old value is read before the flip. A click on an unselected item makes the expanded
        // block VISIBLE (0) and the collapsed block GONE (8), and sets the flag to true.
        fragment.isSelected = !wasSelected;
        binding.expandedContent.setVisibility(!wasSelected ? 0 : 8);
        binding.collapsedContent.setVisibility(wasSelected ? 0 : 8);
        // drawable resource ids of the arrow icon for the new state
        binding.arrowIcon.setImageResource(!wasSelected ? 2131231020 : 2131231016);
    }
}
