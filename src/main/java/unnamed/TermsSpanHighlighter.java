package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.pelvevan.app.screens.auth.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Bolds the first occurrence of each link text in the builder and makes it clickable with its own
 * styler and action.
 */
public final class TermsSpanHighlighter implements Function1 {

    public final String firstLink;
    public final String secondLink;
    public final LoginFragment fragment;

    public TermsSpanHighlighter(String firstLink, String secondLink, LoginFragment fragment) {
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        SpannableStringBuilder setClickableSpans = (SpannableStringBuilder)o;
        setClickableSpans.getClass();
        String str1 = firstLink;
        int index1;
        // Searches from index 0, case-sensitively. The result -1 means the text was not found, and
        // then that link is skipped.
        index1 = StringsKt.indexOf(setClickableSpans, str1, 0, false);
        LoginFragment fragment = this.fragment;
        if (index1 != -1) {
            // Style 1 is bold. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
            // does not take the span.
            setClickableSpans.setSpan(new StyleSpan(1), index1, str1.length() + index1, 33);

            LinkTextBuilder.apply(setClickableSpans, str1, new LoginTextStyler(fragment), new LoginLinkAction(fragment));
        }

        String str2 = secondLink;
        // The second link is handled on its own, so it still gets styled when the first link is
        // missing.
        int bIndex = StringsKt.indexOf(setClickableSpans, str2, 0, false);
        if (bIndex != -1) {
            setClickableSpans.setSpan(new StyleSpan(1), bIndex, str2.length() + bIndex, 33);
            LoginSpanStyler secondStyler = new LoginSpanStyler(fragment, 0);
            LinkClickDispatcher secondAction = new LinkClickDispatcher(fragment, 1);
            LinkTextBuilder.apply(setClickableSpans, str2, secondStyler, secondAction);
        }

        return Unit.INSTANCE;
    }
}
