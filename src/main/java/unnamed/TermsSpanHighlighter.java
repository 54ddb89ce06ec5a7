/*
 * Styles up to two link strings in a SpannableStringBuilder for a LoginFragment. Each string is
 * searched case-sensitively from the start. If found, its first occurrence is made bold and handed
 * to LinkTextBuilder.apply with a styler and a click action tied to the fragment.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.pelvevan.app.screens.auth.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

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
        SpannableStringBuilder builder = (SpannableStringBuilder)o;
        builder.getClass();
        String firstText = firstLink;
        int firstIndex;
        // Returns -1 when the text is absent; for example, "Terms" in "Read Terms" gives 5, so the
        // bold span covers 5 to 10.
        firstIndex = StringsKt.indexOf(builder, firstText, 0, false);
        LoginFragment fragment = this.fragment;
        if (firstIndex != -1) {
            // Bold and SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the
            // span.
            builder.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstText.length() + firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The first link gets LoginTextStyler and LoginLinkAction, while the second gets
            // LoginSpanStyler and LinkClickDispatcher with the int arguments 0 and 1.
            LinkTextBuilder.apply(builder, firstText, new LoginTextStyler(fragment), new LoginLinkAction(fragment));
        }

        String secondText = secondLink;
        // Searched from the start again, independently of the first link, so overlapping link
        // texts can both be styled.
        int bIndex = StringsKt.indexOf(builder, secondText, 0, false);
        if (bIndex != -1) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), bIndex, secondText.length() + bIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            LoginSpanStyler secondStyler = new LoginSpanStyler(fragment, 0);
            LinkClickDispatcher secondAction = new LinkClickDispatcher(fragment, 1);
            LinkTextBuilder.apply(builder, secondText, secondStyler, secondAction);
        }

        return Unit.INSTANCE;
    }
}
