/*
 * Extends SeekBarHelper with a tick-mark drawable for a TickSeekBar. loadAttributes reads the
 * thumb, tick mark, tick tint list and tint mode from the SeekBar styleable and attaches the tick
 * mark to the seek bar. applyTickTint applies whichever tint values were given to a mutated tick
 * drawable. drawTickMarks paints the tick at evenly spaced points across the padded width. The
 * tint fields are shared state, so applyTickTint must run after they change for the new tint to
 * show.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTickHelper extends SeekBarHelper {
    public Drawable tickMark;

    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    public boolean hasTickTint = false;
    /**
     * These flags tell applyTickTint which of the two values to apply, since a null list or mode
     * alone cannot show whether one was given.
     */
    public boolean hasTickTintMode = false;

    public final TickSeekBar seekBar;

    public SeekBarTickHelper(TickSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // The default style attribute is always used, whatever is passed in.
        super.loadAttributes(attrs, 2130969671);

        final TickSeekBar seekBar = this.seekBar;

        StyledAttributes a = StyledAttributes.obtain(seekBar.getContext(), attrs, Styleables.SeekBar,
                2130969671, 0);

        TypedArray array = a.typedArray;
        ViewCompatHelper.impl.apply(seekBar, seekBar.getContext(), Styleables.SeekBar,
                attrs, a.typedArray, 2130969671, 0);

        // Indexes follow Styleables.SeekBar as used here: 0 thumb, 1 tick mark, 2 tick tint list,
        // 3 tick tint mode.
        final Drawable thumb = a.getDrawable(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        final Drawable tickMark = a.getKnownDrawable(1);
        // The old tick mark's callback is cleared before replacement, so it no longer invalidates
        // the seek bar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            // Layout direction and drawable state are copied, so the new drawable matches the seek
            // bar at once rather than after its next state change.
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            // This call uses the tint values already held; values read from the attributes below
            // take effect through the final applyTickTint call.
            applyTickTint();
        }

        seekBar.invalidate();

        if (array.hasValue(3)) {
            // The current mode is the fallback passed to TintModeParser.parse.
            tickTintMode = TintModeParser.parse(array.getInt(3, -1), tickTintMode);
            hasTickTintMode = true;
        }

        if (array.hasValue(2)) {
            tickTintList = a.getColorStateList(2);
            hasTickTint = true;
        }

        // Every read from a and array happens before recycle.
        a.recycle();

        applyTickTint();
    }

    public final void applyTickTint() {
        if (tickMark != null && (hasTickTint || hasTickTintMode)) {
            // mutate keeps the tint from spreading to other drawables that share the same constant
            // state.
            tickMark = tickMark.mutate();

            if (hasTickTint) {
                tickMark.setTintList(tickTintList);
            }

            if (hasTickTintMode) {
                tickMark.setTintMode(tickTintMode);
            }

            // The state is set again after tinting so a state-based tint list picks the colour for
            // the seek bar's current state.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMark == null) {
            return;
        }

        final TickSeekBar seekBar = this.seekBar;
        final int count = seekBar.getMax();
        // A max of 0 or 1 draws no ticks at all.
        if (count > 1) {
            int w = tickMark.getIntrinsicWidth();
            int h = tickMark.getIntrinsicHeight();
            // A negative intrinsic size gives a half size of 1, so the tick is 2 by 2 pixels; a
            // width of 9 gives halfW 4 and bounds from -4 to 4.
            int halfW = (w >= 0) ? w / 2 : 1;
            int halfH = (h >= 0) ? h / 2 : 1;
            tickMark.setBounds(-halfW, -halfH, halfW, halfH);

            // Example: width 500, padding 20 on each side and max 4 give a spacing of 460 / 4 =
            // 115.
            float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                    / (float) count;
            final int saveCount = canvas.save();

            // The origin moves to the left padding and the vertical centre, so bounds centred on 0
            // put each tick on the track line.
            canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
            // The loop runs count + 1 times, one tick at each end and one per step between, so max
            // 4 draws 5 ticks.
            for (int i = 0; i <= count; i++) {
                tickMark.draw(canvas);
                canvas.translate(spacing, 0);
            }

            // Restoring to the saved count undoes every translation, so later drawing on the
            // canvas is unaffected.
            canvas.restoreToCount(saveCount);
        }
    }
}
