package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Implements NestedScrollView.OnScrollChangeListener with no members of its own.
 */
public final class ScrollListenerStub implements NestedScrollView.OnScrollChangeListener {
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {}
}
