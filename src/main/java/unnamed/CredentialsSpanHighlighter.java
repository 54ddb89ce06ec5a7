package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Bolds the first occurrence of each link text in the builder and attaches that link's style and
 * click action.
 */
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
        SpannableStringBuilder setClickableSpans = (SpannableStringBuilder)o;
        setClickableSpans.getClass();
        String str1 = firstLink;
        // The search is case-sensitive and starts at index 0. With -1 the link is skipped and
        // nothing is added for it.
        int aIndex = StringsKt.indexOf(setClickableSpans, str1, 0, false);
        CredentialsFragment fragment = this.fragment;
        if (aIndex != -1) {
            // Style 1 is bold. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when
            // text is inserted at its edges.
            setClickableSpans.setSpan(new StyleSpan(1), aIndex, str1.length() + aIndex, 33);
            CredentialsLinkStyle firstStyle = new CredentialsLinkStyle(fragment);
            CredentialsLinkAction firstAction = new CredentialsLinkAction(fragment, 0);
            LinkTextBuilder.apply(setClickableSpans, str1, firstStyle, firstAction);
        }

        String str2 = secondLink;
        // The second link does not depend on the first one being found.
        int bIndex = StringsKt.indexOf(setClickableSpans, str2, 0, false);
        if (bIndex != -1) {
            setClickableSpans.setSpan(new StyleSpan(1), bIndex, str2.length() + bIndex, 33);
            CredentialsLinkStyle secondStyle = new CredentialsLinkStyle(fragment);
            CredentialsLinkDispatcher secondAction = new CredentialsLinkDispatcher(fragment, 0);
            LinkTextBuilder.apply(setClickableSpans, str2, secondStyle, secondAction);
        }

        return Unit.INSTANCE;
    }
}
