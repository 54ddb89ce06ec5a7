package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Implements NestedScrollView.d with no members of its own.
 */
public final class ScrollListenerStub implements NestedScrollView.d {}
