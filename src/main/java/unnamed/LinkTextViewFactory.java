/*
 * Builds, for a given Context, a MaterialTextView that auto-links every pattern in Linkify.ALL,
 * makes the links clickable and colors them with the stored color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

public final class LinkTextViewFactory implements Function1 {

    public final long color;

    public LinkTextViewFactory(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context)contextArg;
        TextView textView = new MaterialTextView(context);
        textView.setAutoLinkMask(Linkify.ALL);
        textView.setLinksClickable(true);
        // The color is held as a long, so ColorDefaults.toColorInt converts it first. valueOf then
        // gives every view state that one color.
        textView.setLinkTextColor(ColorStateList.valueOf(ColorDefaults.toColorInt(this.color)));
        return textView;
    }
}
