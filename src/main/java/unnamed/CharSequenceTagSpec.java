/*
 * Tag spec for a CharSequence value on a View: it reads and writes the value through
 * ViewCompatHelper.TAG_IMPL, and two values count as different only when their text differs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTagSpec extends ViewCompatHelper.ViewTagSpec {
    public CharSequenceTagSpec(int tagID, Class type, int minApi, int maxApi) {
        super(tagID, type, minApi, maxApi);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.TAG_IMPL.getTagValue(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewCompatHelper.TAG_IMPL.setTagValue(view, (CharSequence) value);
    }

    @Override
    public final boolean valuesDiffer(Object oldValue, Object newValue) {
        // TextUtils.equals compares content, so distinct strings with the same characters are
        // equal, and so are two nulls.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
