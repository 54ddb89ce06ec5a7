/*
 * Holds the FAQ view's child views, looked up once by id from an already inflated root, so callers
 * read fields instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevan.app.R;

/**
 * View binding of the FAQ view (frequently_asked_questions): two questions, each a header the
 * player taps to show its answer, and the info icon.
 */
public final class FrequentlyAskedQuestionsBinding {

    public final View root;
    public final View faqExpandableView;
    public final View collapsedView;
    public final View expandedContent;
    public final View collapsedContent;
    public final ImageView arrowIcon;
    public final ImageView infoImageView;
    public final TextView titleText;
    public final TextView questionText;
    public final TextView answerText;
    public final TextView subtitleText;

    /**
     * Each findViewById searches the whole subtree under root, and a field whose id is absent from
     * the layout stays null.
     */
    private FrequentlyAskedQuestionsBinding(View root) {
        this.root = root;
        this.faqExpandableView = root.findViewById(R.id.faqExpandableView);
        this.collapsedView = root.findViewById(R.id.collapsedView);
        this.expandedContent = root.findViewById(R.id.expandedContent);
        this.collapsedContent = root.findViewById(R.id.collapsedContent);
        this.arrowIcon = root.findViewById(R.id.arrowIcon);
        this.infoImageView = root.findViewById(R.id.infoImageView);
        this.titleText = root.findViewById(R.id.titleText);
        this.questionText = root.findViewById(R.id.questionText);
        this.answerText = root.findViewById(R.id.answerText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
    }

    /**
     * The only way to get a binding, since the constructor is private; it inflates nothing, so
     * root must already hold the frequently_asked_questions views.
     */
    public static FrequentlyAskedQuestionsBinding bind(View root) {
        return new FrequentlyAskedQuestionsBinding(root);
    }
}
