/*
 * Adds emoji handling to an EditText by wrapping its key listener and its input connection, and by
 * switching the text watcher of an EmojiEditTextSupport on or off. readAttributes reads the enable
 * flag from the view's styled attributes and passes it to setEnabled. When the flag actually
 * changes, setEnabled unregisters the watcher's init callback and, on enabling, processes the
 * current text.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiEditTextHelper {
    public final EditText editText;
    public final EmojiEditTextSupport helper;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiEditTextSupport(editText);
    }

    public final KeyListener wrapKeyListener(KeyListener listener) {
        // Number key listeners pass through unwrapped.
        if (listener instanceof NumberKeyListener) {
            return listener;
        } else {
            this.helper.impl.getClass();
            // A listener that is already an EmojiKeyListener is returned as is, so repeated calls
            // never nest wrappers. Null stays null, and any other listener is wrapped in an
            // EmojiKeyListener.
            return listener instanceof EmojiKeyListener ? listener : (listener == null ? null : (listener instanceof NumberKeyListener ? listener : new EmojiKeyListener(listener)));
        }
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // Attributes resolve from the XML set and then from defStyleAttr; passing 0 means no
        // default style resource is consulted.
        TypedArray array = this.editText.getContext().obtainStyledAttributes(attrs, AppCompatStyleable.textView, defStyleAttr, 0);

        boolean enabled;
        try {
            // When index 14 is absent the flag defaults to true, so emoji handling stays on unless
            // the attribute turns it off.
            if (array.hasValue(14)) {
                enabled = array.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading the value throws.
            array.recycle();
        }

        this.setEnabled(enabled);
    }

    public final EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditTextSupport support = this.helper;
        InputConnection wrapped;
        // A null connection yields null. A connection that is already an EmojiInputConnection is
        // returned unchanged, so it is never wrapped twice.
        if (connection == null) {
            support.getClass();
            wrapped = null;
        } else {
            wrapped = connection;
            EmojiEditTextSupport.Impl impl = support.impl;
            impl.getClass();
            if (!(connection instanceof EmojiInputConnection)) {
                wrapped = new EmojiInputConnection(impl.editText, connection, info);
            }
        }

        return (EmojiInputConnection) wrapped;
    }

    public final void setEnabled(boolean enabled) {
        EmojiTextWatcher watcher = this.helper.impl.textWatcher;
        // Does nothing when the watcher already holds the requested value.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
                EmojiTextWatcher.InitCallback callback = watcher.initCallback;
                emojiCompat.getClass();
                Preconditions.checkNotNull(callback, "initCallback cannot be null");
                // The callback is removed from b only while the write lock taken from field a of
                // the instance returned by d.a() is held. The unlock sits in finally, so the lock
                // is released even if removal throws.
                ReentrantReadWriteLock lock = emojiCompat.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }

            watcher.enabled = enabled;
            if (enabled) {
                // On enabling, the text already in the EditText is processed once, using the value
                // of c() from the instance returned by d.a().
                EmojiTextWatcher.processText(watcher.editText, androidx.emoji2.text.d.a().c());
            }
        }

    }
}
