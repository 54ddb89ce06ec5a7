/*
 * Decorates a SpannableStringBuilder in place for the CredentialsFragment. For each of two link
 * strings it finds the first occurrence, makes it bold, and hands it to LinkTextBuilder.apply with
 * a CredentialsLinkStyle and a click action built from the fragment. Each link is handled on its
 * own, so a link missing from the text does not stop the other.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CredentialsSpanHighlighter implements Function1 {

    public final String firstLink;
    public final String secondLink;
    public final CredentialsFragment fragment;

    public CredentialsSpanHighlighter(String firstLink, String secondLink, CredentialsFragment fragment) {
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        SpannableStringBuilder builder = (SpannableStringBuilder)o;
        // getClass() only makes a null builder fail with NullPointerException.
        builder.getClass();
        String firstText = firstLink;
        // Case-sensitive search from index 0, where -1 means the text is absent; for example,
        // "Terms" in "Accept Terms" gives 7, so the span covers 7 to 12.
        int aIndex = StringsKt.indexOf(builder, firstText, 0, false);
        CredentialsFragment fragment = this.fragment;
        if (aIndex != -1) {
            // Bold and SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is inserted
            // at its edges.
            builder.setSpan(new StyleSpan(Typeface.BOLD), aIndex, firstText.length() + aIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CredentialsLinkStyle firstStyle = new CredentialsLinkStyle(fragment);
            CredentialsLinkAction firstAction = new CredentialsLinkAction(fragment, 0);
            LinkTextBuilder.apply(builder, firstText, firstStyle, firstAction);
        }

        String secondText = secondLink;
        // Searched independently of the first link, so both links can be found even when one of
        // them contains the other.
        int bIndex = StringsKt.indexOf(builder, secondText, 0, false);
        if (bIndex != -1) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), bIndex, secondText.length() + bIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CredentialsLinkStyle secondStyle = new CredentialsLinkStyle(fragment);
            // Unlike the first link, the second link's click action is a CredentialsLinkDispatcher
            // rather than a CredentialsLinkAction.
            CredentialsLinkDispatcher secondAction = new CredentialsLinkDispatcher(fragment, 0);
            LinkTextBuilder.apply(builder, secondText, secondStyle, secondAction);
        }

        return Unit.INSTANCE;
    }
}
