/*
 * Wraps a TextView and routes input filters, all-caps and enabled state through the implementation
 * held by a TextViewHelper. loadFromAttributes reads the enabled flag from the AppCompatTextView
 * styled attributes and applies it through the same path.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewCompat {

    public final TextView textView;

    public final TextViewHelper helper;

    public TextViewCompat(TextView textView) {
        this.textView = textView;
        this.helper = new TextViewHelper(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return helper.impl.getFilters(inputFilterArr);
    }

    public final boolean isAllCaps() {
        return helper.impl.isAllCaps();
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // Attributes are resolved against the given default style attribute with no default style
        // resource.
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(attributeSet, Styleable.AppCompatTextView, i, 0);
        boolean enabled;
        try {
            // When index 14 has no value, enabled defaults to true; when it has a value,
            // getBoolean's own default of true is never reached.
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws, and it happens
            // before setEnabled runs.
            obtainStyledAttributes.recycle();
        }
        setEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        helper.impl.setAllCaps(allCaps);
    }

    public final void setEnabled(boolean enabled) {
        helper.impl.setEnabled(enabled);
    }
}
