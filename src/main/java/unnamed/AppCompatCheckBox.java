/*
 * A CheckBox that adds backward-compatible tinting for its button, background and compound
 * drawables, plus emoji text handling. The constructor builds one helper per concern. Each helper
 * loads from the same attribute set and default style. The overridden setters and state hooks
 * forward to those helpers, so stored tints are applied again whenever a drawable or the drawable
 * state changes. Helper fields are still null while the superclass constructor runs, which is why
 * most forwarding methods check for null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AppCompatCheckBox extends CheckBox implements SupportButtonTintable {
    /**
     * Background tint state. It is null only while the superclass constructor is still running.
     */
    private final ViewBackgroundTintHelper mBackgroundTintHelper;

    /**
     * Tint state for the compound drawables on the text side of the view.
     */
    private final TextViewHelper mTextHelper;

    public AppCompatCheckBox(Context context, AttributeSet attributeSet) {
        // Passes a fixed default-style attribute resource id as the third argument.
        this(context, attributeSet, 2130968803);
    }

    public AppCompatCheckBox(Context context) {
        this(context, (AttributeSet) null);
    }

    public AppCompatCheckBox(Context context, AttributeSet attributeSet, int i) {
        // checkContext runs inside the super call expression, so the context is checked before any
        // superclass code runs.
        super(checkContext(context), attributeSet, i);
        // Checks against getContext(), the context the superclass stored, not the raw argument.
        ThemeChecks.verifyTheme(this, getContext());
        // Each helper is stored in its field before it loads attributes. All three load from the
        // same attribute set and default style i.
        CompoundButtonHelper compoundButtonHelper = new CompoundButtonHelper(this);
        this.mCompoundButtonHelper = compoundButtonHelper;
        compoundButtonHelper.loadFromAttributes(attributeSet, i);
        ViewBackgroundTintHelper viewBackgroundTintHelper = new ViewBackgroundTintHelper(this);
        this.mBackgroundTintHelper = viewBackgroundTintHelper;
        viewBackgroundTintHelper.loadFromAttributes(attributeSet, i);
        TextViewHelper textViewHelper = new TextViewHelper(this);
        this.mTextHelper = textViewHelper;
        textViewHelper.loadFromAttributes(attributeSet, i);
        // The emoji helper may already exist if the superclass constructor reached setFilters or
        // setAllCaps. In that case the getter reuses that instance.
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, i);
    }

    // Runs the context check before the superclass constructor; the original context is passed on.
    private static Context checkContext(Context context) {
        ResourcesCheckingContext.ensureCompatContext(context);
        return context;
    }

    /**
     * Creates the emoji helper on first use, so callers get an instance even during superclass
     * construction.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (this.mAppCompatEmojiTextHelper == null) {
            this.mAppCompatEmojiTextHelper = new EmojiTextHelper(this);
        }
        return this.mAppCompatEmojiTextHelper;
    }

    @Override // android.widget.CompoundButton, android.widget.TextView, android.view.View
    public void drawableStateChanged() {
        // Reapplies the background and compound-drawable tints after each drawable state change.
        // The button tint is not touched here.
        super.drawableStateChanged();
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            viewBackgroundTintHelper.applySupportBackgroundTint();
        }
        TextViewHelper textViewHelper = this.mTextHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    /**
     * Returns null only when the background helper does not exist yet.
     */
    public ColorStateList getSupportBackgroundTintList() {
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            return viewBackgroundTintHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            return viewBackgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    @Override // unnamed.SupportButtonTintable
    public ColorStateList getSupportButtonTintList() {
        // Returns the helper's stored list field as is, without resolving it.
        CompoundButtonHelper compoundButtonHelper = this.mCompoundButtonHelper;
        if (compoundButtonHelper != null) {
            return compoundButtonHelper.buttonTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonHelper compoundButtonHelper = this.mCompoundButtonHelper;
        if (compoundButtonHelper != null) {
            return compoundButtonHelper.buttonTintMode;
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // Reads the text helper with no null check, so this must only run after construction.
        return this.mTextHelper.getCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.mTextHelper.getCompoundDrawablesTintMode();
    }

    public boolean isEmojiCompatEnabled() {
        // Reports the helper's enabled state, as set by setEmojiCompatEnabled.
        return getEmojiTextViewHelper().isEnabled();
    }

    @Override // android.widget.TextView
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        // Each direct drawable replacement resets the background helper. A resource id instead
        // goes through setBackgroundResource, which passes the id on.
        super.setBackgroundDrawable(drawable);
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            viewBackgroundTintHelper.reset();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            viewBackgroundTintHelper.setBackgroundResource(i);
        }
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonHelper compoundButtonHelper = this.mCompoundButtonHelper;
        if (compoundButtonHelper != null) {
            // skipNextApply makes calls alternate. With the flag clear, a call sets it and applies
            // the tint. With the flag set, a call clears it and returns without tinting. A
            // setButtonDrawable made from inside applyButtonTint therefore returns at once instead
            // of recursing.
            if (compoundButtonHelper.skipNextApply) {
                compoundButtonHelper.skipNextApply = false;
                return;
            }
            compoundButtonHelper.skipNextApply = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(int i) {
        // Resolves the resource to a Drawable and routes it through the Drawable overload, so the
        // tint logic there runs.
        setButtonDrawable(DrawableResolver.resolve(getContext(), i));
    }

    @Override // android.widget.TextView
    public void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // Compound drawables are retinted each time they are replaced, whether absolute or
        // relative.
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textViewHelper = this.mTextHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    @Override // android.widget.TextView
    public void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textViewHelper = this.mTextHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        // Toggles emoji handling on the helper, creating the helper if needed.
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override // android.widget.TextView
    public void setFilters(InputFilter[] inputFilterArr) {
        // Every filter array first passes through the emoji helper, and the superclass stores the
        // array that helper returns.
        super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            viewBackgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        ViewBackgroundTintHelper viewBackgroundTintHelper = this.mBackgroundTintHelper;
        if (viewBackgroundTintHelper != null) {
            viewBackgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    @Override // unnamed.SupportButtonTintable
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        CompoundButtonHelper compoundButtonHelper = this.mCompoundButtonHelper;
        if (compoundButtonHelper != null) {
            // Stores the list and sets hasButtonTint before reapplying, so the new tint takes
            // effect immediately.
            compoundButtonHelper.buttonTintList = colorStateList;
            compoundButtonHelper.hasButtonTint = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override // unnamed.SupportButtonTintable
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        CompoundButtonHelper compoundButtonHelper = this.mCompoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintMode = mode;
            compoundButtonHelper.hasButtonTintMode = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // Stores the tint list on the text helper, then reapplies compound-drawable tints right
        // away.
        this.mTextHelper.setCompoundDrawablesTintList(colorStateList);
        this.mTextHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.mTextHelper.setCompoundDrawablesTintMode(mode);
        this.mTextHelper.applyCompoundDrawablesTints();
    }

    /**
     * Button tint state. The button tint getters and setters read and write its fields directly.
     */
    private final CompoundButtonHelper mCompoundButtonHelper;

    /**
     * Emoji helper, created on demand by getEmojiTextViewHelper rather than in the constructor.
     */
    private EmojiTextHelper mAppCompatEmojiTextHelper;
}
