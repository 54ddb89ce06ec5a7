/*
 * Holds the retry layout's root and its two views. It has no inflate or bind, so whoever builds it
 * must already have found the views.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvevan.app.common.views.StateButton;

/** Binding of layout retry_button: a message and the button that tries again. */
public final class RetryButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StateButton retryButton;
    @NonNull
    public final AppCompatTextView retryMessage;

    /**
     * Stores the given views as they are; the root passed here is what getRoot returns.
     */
    public RetryButtonBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton retryButton,
            @NonNull AppCompatTextView retryMessage) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.retryMessage = retryMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
