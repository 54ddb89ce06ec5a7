/*
 * Holds the views of one inflated screen so screen code can reach each of them through a public
 * final field. The constructor receives every view from its caller in a fixed order and only
 * stores it; nothing here inflates, finds or configures views. getRoot returns the
 * ConstraintLayout given first, which acts as the binding's root for RootViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevan.app.common.views.AppEditText;
import com.pelvevan.app.common.views.StateButton;
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions;
import com.pelvevan.featurecommon.view.CommonTextView;

public final class ScreenViewBinding implements RootViewProvider {
    /**
     * This is the first constructor argument and the view that getRoot returns; every other field
     * is a view supplied alongside it.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView backImage;
    public final AppEditText emailInput;
    public final ConstraintLayout contentLayout;
    /**
     * ConstraintLayout Group: setting its visibility applies the same visibility to each view it
     * references, so one call hides or shows a whole set of views.
     */
    public final Group optionsGroup;
    public final AppEditText searchInput;
    public final ConstraintLayout listLayout;
    public final CommonTextView titleText;
    public final CardView cardContainer;
    /**
     * Held here without an adapter or layout manager. Whoever uses the binding must attach both
     * before the list can lay out rows.
     */
    public final RecyclerView questionList;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout emptyLayout;
    public final CommonTextView emptyText;
    public final AppEditText passwordInput;
    public final AppCompatImageView eyeIcon;
    /**
     * The three StateButton fields share one custom type, so each can be driven through the same
     * StateButton methods.
     */
    public final StateButton submitButton;
    public final StateButton cancelButton;
    public final StateButton resetButton;
    public final AppCompatImageView clearIcon;
    public final ConstraintLayout hintLayout;
    public final CommonTextView hintText;
    /**
     * Kept as its concrete FrequentlyAskedQuestions type, so callers can use that view's own
     * methods without a cast.
     */
    public final FrequentlyAskedQuestions faqView;
    public final AppEditText phoneInput;
    public final AppCompatImageView phoneIcon;
    public final CommonTextView errorText;
    public final CommonTextView subtitleText;
    public final CommonTextView stateText;
    public final ConstraintLayout addressLayout;
    /**
     * Another Group with the same visibility cascade; it acts only on its own referenced views,
     * independently of optionsGroup and extraGroup.
     */
    public final Group addressGroup;
    public final CommonTextView optionOneText;
    public final CommonTextView optionTwoText;
    public final AppEditText cityInput;
    public final ConstraintLayout cityLayout;
    public final AppCompatImageView codeIcon;
    public final AppEditText codeInput;
    public final AppCompatImageView notesIcon;
    public final AppEditText notesInput;
    public final ConstraintLayout notesLayout;
    public final Group extraGroup;
    public final AppEditText extraInput;
    public final ConstraintLayout footerLayout;
    public final CommonTextView footerText;
    public final CommonTextView statusText;
    public final AppEditText zipInput;
    public final CardView extraCard;
    /**
     * A second RecyclerView, separate from questionList, which needs its own adapter and layout
     * manager.
     */
    public final RecyclerView extraList;
    /**
     * A plain framework ProgressBar, unlike the custom AppEditText, CommonTextView and StateButton
     * fields, so only standard ProgressBar methods apply to it.
     */
    public final ProgressBar progressBar;

    /**
     * Stores every argument exactly as given, and a null argument is kept as null without any
     * check. Many parameters share a type, such as nine AppEditText and ten CommonTextView, so
     * swapping two still compiles but binds the wrong view; keep the caller's argument order in
     * step with this parameter list.
     */
    public ScreenViewBinding(final ConstraintLayout rootView, final AppCompatImageView backImage, final AppEditText emailInput, final ConstraintLayout contentLayout, final Group optionsGroup, final AppEditText searchInput, final ConstraintLayout listLayout, final CommonTextView titleText, final CardView cardContainer, final RecyclerView questionList, final AppCompatImageView closeIcon, final ConstraintLayout emptyLayout, final CommonTextView emptyText, final AppEditText passwordInput, final AppCompatImageView eyeIcon, final StateButton submitButton, final StateButton cancelButton, final StateButton resetButton, final AppCompatImageView clearIcon, final ConstraintLayout hintLayout, final CommonTextView hintText, final FrequentlyAskedQuestions faqView, final AppEditText phoneInput, final AppCompatImageView phoneIcon, final CommonTextView errorText, final CommonTextView subtitleText, final CommonTextView stateText, final ConstraintLayout addressLayout, final Group addressGroup, final CommonTextView optionOneText, final CommonTextView optionTwoText, final AppEditText cityInput, final ConstraintLayout cityLayout, final AppCompatImageView codeIcon, final AppEditText codeInput, final AppCompatImageView notesIcon, final AppEditText notesInput, final ConstraintLayout notesLayout, final Group extraGroup, final AppEditText extraInput, final ConstraintLayout footerLayout, final CommonTextView footerText, final CommonTextView statusText, final AppEditText zipInput, final CardView extraCard, final RecyclerView extraList, final ProgressBar progressBar) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.emailInput = emailInput;
        this.contentLayout = contentLayout;
        this.optionsGroup = optionsGroup;
        this.searchInput = searchInput;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.questionList = questionList;
        this.closeIcon = closeIcon;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.passwordInput = passwordInput;
        this.eyeIcon = eyeIcon;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.clearIcon = clearIcon;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
        this.faqView = faqView;
        this.phoneInput = phoneInput;
        this.phoneIcon = phoneIcon;
        this.errorText = errorText;
        this.subtitleText = subtitleText;
        this.stateText = stateText;
        this.addressLayout = addressLayout;
        this.addressGroup = addressGroup;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.codeIcon = codeIcon;
        this.codeInput = codeInput;
        this.notesIcon = notesIcon;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
        this.extraGroup = extraGroup;
        this.extraInput = extraInput;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.statusText = statusText;
        this.zipInput = zipInput;
        this.extraCard = extraCard;
        this.extraList = extraList;
        this.progressBar = progressBar;
    }

    /**
     * Returns the stored rootView, the same object on every call, never a newly created view.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
