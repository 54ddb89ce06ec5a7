package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * ContentCommitConnection is a wrapper InputConnection that wraps an existing {@link InputConnection}
 * and hands content committed through {@link InputConnection#commitContent} to the target view.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitContentCallback callback;

    /**
     * The wrapper is created with mutable set to false, so the wrapped connection cannot be
     * replaced later through setTarget.
     */
    public ContentCommitConnection(InputConnection ic, CommitContentCallback callback) {
        super(ic, /* mutable = */ false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // A null content info is kept as null, so any later dereference of it throws before the
        // content reaches the view.
        InputContentWrapper inputContentInfoCompat = inputContentInfo == null ? null
                : new InputContentWrapper(new InputContentWrapper.Impl(inputContentInfo));
        ContentReceiverView target = (ContentReceiverView) callback.view;

        // If the flags contain the read-URI-permission bit, request the permission and pass the content info along.
        Bundle compatOpts;
        // Bit 1 is the read-URI-permission flag; permission must be granted before the target view
        // opens the content URI.
        if ((flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                // We have failed to get the permission to access to the content.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo inputContentInfoBase = inputContentInfoCompat.impl.info;
            if (opts == null) {
                compatOpts = new Bundle();
            } else {
                // The caller's bundle is copied so that adding the content info does not change
                // the opts passed to the wrapped connection.
                compatOpts = new Bundle(opts);
            }
            compatOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoBase);
        } else {
            compatOpts = opts;
        }

        // The clip holds the description and a single item built from the content URI; source 2
        // marks the payload as coming from an input method.
        InputContentInfo inputContentInfoBase = inputContentInfoCompat.impl.info;
        ClipData clip = new ClipData(
                inputContentInfoBase.getDescription(),
                new ClipData.Item(inputContentInfoBase.getContentUri()));
        ContentPayload.Builder builder;
        // From API 31 a platform payload builder is used; below that the compat builder has its
        // clip and source fields set directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.PlatformBuilder(clip, 2);
        } else {
            builder = new ContentPayload.CompatBuilder();
            ((ContentPayload.CompatBuilder) builder).clip = clip;
            ((ContentPayload.CompatBuilder) builder).source = 2;
        }
        builder.setLinkUri(inputContentInfoBase.getLinkUri());
        builder.setExtras(compatOpts);

        // A null result means the target view consumed the content.
        if (ViewCompatHelper.receiveContent(target, builder.build()) == null) {
            return true;
        }
        // Content the view did not consume falls back to the wrapped connection with the original
        // flags and opts.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
