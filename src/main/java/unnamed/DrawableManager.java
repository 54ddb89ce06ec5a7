/*
 * Process-wide loader that resolves drawables by resource id for a Context, caches them and tints
 * them. getDrawableInternal first checks once that vector drawables load, then tries loadDrawable,
 * then falls back to ColorUtils2. loadDrawable looks up a per-Context cache of weak constant
 * states and can build a few layered drawables through the TintHooks delegate. The result then
 * goes through tintDrawable, which tries a cached or delegate-supplied tint list, then layer color
 * filters, then theme-attribute color filters. Most building and tinting steps run only when
 * delegate is non-null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    public static DrawableManager INSTANCE = null;
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public TintHooks delegate;
    /**
     * Weak keys let a Context's cache go once the Context is unreachable. Values hold weak
     * references to constant states, so an entry can outlive its drawable; such entries are pruned
     * on lookup in loadDrawable.
     */
    public final WeakHashMap<Context, LongKeyMap<WeakReference<Drawable.ConstantState>>> drawableCache = new WeakHashMap<>(0);
    /**
     * Set once the vector drawable probe in getDrawableInternal passes; reset to false when it
     * fails, so the next call probes again.
     */
    public boolean vectorChecked;
    /**
     * Reused by every loadDrawable call, so its contents are only meaningful until the next
     * lookup.
     */
    public TypedValue typedValue;

    public static final class ColorFilterCache extends LruCache<Integer, PorterDuffColorFilter> {
        public ColorFilterCache(int i) {
            super(i);
        }
    }

    /**
     * Shared by all instances and created with size 6; only getPorterDuffColorFilter touches it,
     * and that method holds the class lock.
     */
    public static final ColorFilterCache colorFilterCache = new ColorFilterCache(6);
    /**
     * Stays null until getTintList first caches a non-null tint list.
     */
    public WeakHashMap<Context, ColorStateSparseArray<ColorStateList>> tintLists;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized DrawableManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DrawableManager();
        }
        return INSTANCE;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        // For color 1 the base is (1 + 31) * 31 = 992, and the mode's hashCode is added to it for
        // both lookup and insert; int overflow wraps without error.
        int key = (color + 31) * 31;
        ColorFilterCache cache = colorFilterCache;
        cache.getClass();
        PorterDuffColorFilter porterDuffColorFilter = (PorterDuffColorFilter) cache.get(Integer.valueOf(key + mode.hashCode()));
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
            // Uses the same key expression as the lookup, so a later call with the same color and
            // mode gets this instance back.
            cache.put(Integer.valueOf(mode.hashCode() + key), porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * Returns a new drawable from the constant state cached for this Context and resource, or
     * builds one of four layered drawables through the delegate and caches its state; otherwise
     * returns null. It takes the instance lock only around cache access, and getDrawableInternal
     * calls it while already holding that lock.
     */
    public final Drawable loadDrawable(Context context, int i) {
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue typedValue = this.typedValue;
        // resolveRefs true follows resource references, so the cookie and data describe the final
        // resource.
        context.getResources().getValue(i, typedValue, true);
        // The cache key combines the asset cookie with the resource data
        long cookieBits = (long) typedValue.assetCookie << 32;
        long dataBits = typedValue.data;
        // Example: cookie 2 and data 5 give key 0x0000000200000005.
        long key = cookieBits | dataBits;
        Drawable cachedDrawable = null;
        synchronized (this) {
            LongKeyMap<WeakReference<Drawable.ConstantState>> longKeyMap = this.drawableCache.get(context);
            if (longKeyMap != null) {
                WeakReference weakReference = (WeakReference) longKeyMap.get(key);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        cachedDrawable = constantState.newDrawable(context.getResources());
                    } else {
                        // A cleared reference means the state was collected, so the stale entry is
                        // dropped and the drawable is rebuilt below.
                        longKeyMap.remove(key);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        Drawable drawable = null;
        if (this.delegate != null) {
            // Only these four ids are built here, and only when a delegate is set. The first
            // stacks two drawables fetched through getDrawable, so each of those is itself cached
            // and tinted.
            if (i == 2131230789) {
                drawable = new LayerDrawable(new Drawable[]{getDrawable(context, 2131230788), getDrawable(context, 2131230790)});
            } else if (i == 2131230824) {
                drawable = TintHooks.createLayeredDrawable(this, context, 2131165243);
            } else if (i == 2131230823) {
                drawable = TintHooks.createLayeredDrawable(this, context, 2131165244);
            } else if (i == 2131230825) {
                drawable = TintHooks.createLayeredDrawable(this, context, 2131165245);
            }
        }
        if (drawable != null) {
            // Copies changingConfigurations from the resolved value onto the new drawable before
            // its constant state is taken for the cache.
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState newState = drawable.getConstantState();
                // A drawable without a constant state is still returned, but it is not cached.
                if (newState != null) {
                    WeakHashMap<Context, LongKeyMap<WeakReference<Drawable.ConstantState>>> weakHashMap = this.drawableCache;
                    LongKeyMap<WeakReference<Drawable.ConstantState>> contextCache = weakHashMap.get(context);
                    if (contextCache == null) {
                        contextCache = new LongKeyMap<>();
                        weakHashMap.put(context, contextCache);
                    }
                    contextCache.put(key, new WeakReference<>(newState));
                }
            }
        }
        return drawable;
    }

    /**
     * Same as getDrawableInternal with nullIfUntinted false, so an untinted drawable is still
     * returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawableInternal(context, i, false);
    }

    /**
     * Resolves in order: loadDrawable (cache or delegate), then ColorUtils2, then tintDrawable,
     * then DrawableFixer on the result. Returns null when nothing loads, or when nullIfUntinted is
     * true and no tint applied. The first call also probes one vector resource and throws
     * IllegalStateException if it is not a vector drawable.
     */
    public final synchronized Drawable getDrawableInternal(Context context, int i, boolean nullIfUntinted) {
        if (!this.vectorChecked) {
            // Set before the probe because the probe's own getDrawable call re-enters this method;
            // without it the check would recurse without end.
            this.vectorChecked = true;
            Drawable drawable = getDrawable(context, 2131230851);
            // Accepts either the compat vector class or the platform VectorDrawable, compared by
            // class name.
            if (drawable == null || (!(drawable instanceof CompatVectorDrawable) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                this.vectorChecked = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable loaded = loadDrawable(context, i);
        if (loaded == null) {
            loaded = ColorUtils2.getDrawable(context, i);
        }
        Drawable tinted = loaded != null ? tintDrawable(context, i, nullIfUntinted, loaded) : null;
        if (tinted != null) {
            DrawableFixer.fix(tinted);
        }
        return tinted;
    }

    /**
     * Looks up the tint list cached for this Context and id. On a miss it asks the delegate and
     * caches a non-null answer. A null answer is not cached, so the delegate is asked again on
     * every later call for that id.
     */
    public final synchronized ColorStateList getTintList(Context context, int i) {
        ColorStateList tintList = null;
        ColorStateList fetched = null;
        WeakHashMap<Context, ColorStateSparseArray<ColorStateList>> weakHashMap = this.tintLists;
        ColorStateSparseArray<ColorStateList> cachedLists = weakHashMap != null ? weakHashMap.get(context) : null;
        if (cachedLists != null) {
            tintList = (ColorStateList) cachedLists.get(i);
        }
        if (tintList == null) {
            TintHooks hooks = this.delegate;
            if (hooks != null) {
                fetched = hooks.getTintList(context, i);
            }
            if (fetched != null) {
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap<>();
                }
                ColorStateSparseArray<ColorStateList> contextLists = this.tintLists.get(context);
                if (contextLists == null) {
                    contextLists = new ColorStateSparseArray<>();
                    this.tintLists.put(context, contextLists);
                }
                contextLists.put(i, fetched);
            }
            tintList = fetched;
        }
        return tintList;
    }

    /**
     * Applies the first rule that matches and returns. First, a tint list on the mutated drawable.
     * Next, for some layered ids, color filters on the background, secondaryProgress and progress
     * layers. Last, a theme-attribute color filter chosen by which delegate id list holds i. If
     * none applies, it returns the drawable unchanged, or null when nullIfUntinted is true.
     */
    public final Drawable tintDrawable(Context context, int i, boolean nullIfUntinted, Drawable drawable) {
        ColorStateList colorList = getTintList(context, i);
        if (colorList != null) {
            // mutate keeps the tint from spreading to other drawables that share the same constant
            // state.
            Drawable mutated = drawable.mutate();
            mutated.setTintList(colorList);
            TintHooks hooks = this.delegate;
            PorterDuff.Mode mode = null;
            // Only this one id gets MULTIPLY; all other ids keep their existing tint mode.
            if (hooks != null && i == 2131230838) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                mutated.setTintMode(mode);
            }
            return mutated;
        }
        TintHooks layerHooks = this.delegate;
        if (layerHooks != null) {
            if (i == 2131230833) {
                // The cast assumes this id always loads as a LayerDrawable; each layer is looked
                // up by its standard android id.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int backgroundColor = ThemeColors.getThemeAttrColor(context, 2130968876);
                PorterDuff.Mode layerMode = AppCompatTint.DEFAULT_MODE;
                TintHooks.applyColorFilter(background, backgroundColor, layerMode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, 2130968876), layerMode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, 2130968874), layerMode);
                return drawable;
            }
            // These are the three ids built as layered drawables in loadDrawable. Unlike the case
            // above, the background uses the disabled variant of the attribute color, and
            // secondaryProgress takes the same color as progress.
            if (i == 2131230824 || i == 2131230823 || i == 2131230825) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int backgroundColor = ThemeColors.getDisabledThemeAttrColor(context, 2130968876);
                PorterDuff.Mode layerMode = AppCompatTint.DEFAULT_MODE;
                TintHooks.applyColorFilter(background, backgroundColor, layerMode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, 2130968874), layerMode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, 2130968874), layerMode);
                return drawable;
            }
        }
        TintHooks filterHooks = this.delegate;
        if (filterHooks != null) {
            PorterDuff.Mode defaultMode = AppCompatTint.DEFAULT_MODE;
            // The checks run in order, so an id in several lists takes the first match: the normal
            // list, then activated, then multiply, then the two single ids.
            boolean inNormalList = TintHooks.contains(filterHooks.normalTintIds, i);
            PorterDuff.Mode filterMode = defaultMode;
            int attrId = android.R.attr.colorBackground;
            // -1 means the drawable's alpha is left as it is.
            int alpha = -1;
            if (inNormalList) {
                attrId = 2130968876;
            } else if (TintHooks.contains(filterHooks.activatedTintIds, i)) {
                filterMode = defaultMode;
                attrId = 2130968874;
            } else if (TintHooks.contains(filterHooks.multiplyTintIds, i)) {
                attrId = android.R.attr.colorBackground;
                filterMode = PorterDuff.Mode.MULTIPLY;
            } else if (i == 2131230810) {
                attrId = android.R.attr.colorForeground;
                // Math.round(40.8f) is 41, which becomes the drawable's alpha on the 0 to 255
                // scale.
                alpha = Math.round(40.8f);
                filterMode = defaultMode;
            } else if (i == 2131230792) {
                // Matches the initial defaults, so this id gets a colorBackground filter in the
                // default mode.
                attrId = android.R.attr.colorBackground;
                alpha = -1;
            } else {
                filterMode = defaultMode;
                attrId = 0;
                alpha = -1;
            }
            // An attribute id of 0 means no color filter applies to this drawable
            if (attrId != 0) {
                Drawable mutated = drawable.mutate();
                mutated.setColorFilter(AppCompatTint.getColorFilter(ThemeColors.getThemeAttrColor(context, attrId), filterMode));
                if (alpha != -1) {
                    mutated.setAlpha(alpha);
                }
                return drawable;
            }
        }
        // nullIfUntinted lets a caller tell whether any tint or filter was applied.
        if (!nullIfUntinted) {
            return drawable;
        }
        return null;
    }
}
