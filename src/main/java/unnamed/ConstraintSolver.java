/*
 * Resolves widget positions by propagating them directly along anchor connections.
 * applyHorizontalConstraints and applyVerticalConstraints start at a widget with resolved anchors,
 * visit the dependents of each resolved anchor, place those that can be placed from one or both
 * sides, and recurse into them. centerHorizontally, resolveHorizontalMatch and their vertical
 * counterparts compute the two-sided and match-constraint placements and then continue the walk
 * themselves. isWidgetFixedSize decides whether a widget's size is known without solving, which
 * gates both measuring and match handling. Once a widget's horizontalSolved or verticalSolved flag
 * is set, later calls for that axis return immediately.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintSolver {
    public static final Measurer.MeasureInput sharedCache = new Measurer.MeasureInput();

    /**
     * Treats a widget as fixed size when both axes have a size known without solving, or when it
     * has a positive dimension ratio and at least one axis is known. An axis counts as known when
     * it is FIXED, WRAP_CONTENT or reported dependent. It also counts when it is MATCH_CONSTRAINT
     * with style 0, no ratio and canUseDimensionRatio true, or MATCH_CONSTRAINT with style 1 and a
     * ratio valid for the current size. Example: a FIXED width and a MATCH_CONSTRAINT height with
     * ratio 1.5 give true.
     */
    public static boolean isWidgetFixedSize(ConstraintWidget widget) {
        // Index 0 holds the horizontal behaviour and index 1 the vertical, the same layout every
        // dimensionBehaviors read in this class uses.
        ConstraintWidget.DimensionBehaviour[] behaviours = widget.dimensionBehaviors;
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = behaviours[0];
        ConstraintWidget.DimensionBehaviour verticalBehaviour = behaviours[1];
        ConstraintWidget parentWidget = widget.parent;
        ConstraintWidget parent;
        if (parentWidget != null) {
            parent = (ParentWidget) parentWidget;
        } else {
            parent = null;
        }
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        // The parent's behaviours are read but not used
        if (parent != null) {
            ConstraintWidget.DimensionBehaviour parentHorizontal = parent.dimensionBehaviors[0];
        }
        if (parent != null) {
            ConstraintWidget.DimensionBehaviour parentVertical = parent.dimensionBehaviors[1];
        }
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean xhasResolved;
        // xhasResolved is false only when every way of knowing the width fails. The last two
        // groups each rule out one MATCH_CONSTRAINT case: style 0 with no ratio that
        // canUseDimensionRatio accepts, and style 1 with a ratio valid for the current width.
        if (horizontalBehaviour != fixed
                && !widget.isHorizontalDependent()
                && horizontalBehaviour != wrapContent
                && (horizontalBehaviour != matchConstraint
                        || widget.horizontalMatchStyle != 0
                        || widget.dimensionRatio != 0.0F
                        || !widget.canUseDimensionRatio(0))
                && (horizontalBehaviour != matchConstraint
                        || widget.horizontalMatchStyle != 1
                        || !widget.isDimensionRatioValid(0, widget.getWidth()))) {
            xhasResolved = false;
        } else {
            xhasResolved = true;
        }
        boolean yhasResolved;
        // Same test for the height, using index 1, the vertical match style and the current
        // height.
        if (verticalBehaviour != fixed
                && !widget.isVerticalDependent()
                && verticalBehaviour != wrapContent
                && (verticalBehaviour != matchConstraint
                        || widget.verticalMatchStyle != 0
                        || widget.dimensionRatio != 0.0F
                        || !widget.canUseDimensionRatio(1))
                && (verticalBehaviour != matchConstraint
                        || widget.verticalMatchStyle != 1
                        || !widget.isDimensionRatioValid(1, widget.getHeight()))) {
            yhasResolved = false;
        } else {
            yhasResolved = true;
        }
        // && binds tighter than ||, so this reads as (ratio above 0 and one axis known) or both
        // axes known. Example: ratio 0 with only the width known gives false, while ratio 2 with
        // the same gives true.
        return widget.dimensionRatio > 0.0F && (xhasResolved || yhasResolved) || xhasResolved && yhasResolved;
    }

    /**
     * Propagates horizontal positions outward from widget, whose left and right origins are the
     * bases its dependents are placed against. Anchors are only propagated from once they are
     * marked resolved. Dependents are visited in HashSet iteration order, so the order among
     * siblings is not fixed.
     */
    public static void applyHorizontalConstraints(
            int level,
            Measurer.MeasureCallback measurer,
            ConstraintWidget widget,
            boolean useCurrent) {
        // Returns at once for a widget already marked solved; the flag is set only after both
        // dependent passes finish.
        if (!widget.horizontalSolved) {
            // A non-parent widget that is fully resolved and has a known size is measured before
            // its anchors are read, each time with a fresh MeasureInput.
            if (!(widget instanceof ParentWidget) && widget.isFullyResolved() && isWidgetFixedSize(widget)) {
                ParentWidget.measureWidget(widget, measurer, new Measurer.MeasureInput());
            }
            ConstraintAnchor left = widget.getAnchor(ConstraintAnchor.AnchorType.LEFT);
            ConstraintAnchor right = widget.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
            // Both origins are read once before the passes, so every dependent is placed relative
            // to this widget's current edges.
            int leftOrigin = left.getOrigin();
            int rightOrigin = right.getOrigin();
            HashSet<ConstraintAnchor> leftDependents = left.dependents;
            ConstraintWidget.DimensionBehaviour matchConstraint =
                    ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // Left-anchor dependents are visited only when that anchor has a resolved position to
            // place them from.
            if (leftDependents != null && left.resolved) {
                for (ConstraintAnchor dependency : leftDependents) {
                    ConstraintWidget nextWidget = dependency.owner;
                    int nextLevel = level + 1;
                    boolean nextFixedSize = isWidgetFixedSize(nextWidget);
                    ConstraintAnchor nextLeft = nextWidget.left;
                    ConstraintAnchor nextRight = nextWidget.right;
                    // Measures an already placed, fixed-size dependent before deciding how to
                    // place it.
                    if (nextWidget.isFullyResolved() && nextFixedSize) {
                        ParentWidget.measureWidget(nextWidget, measurer, new Measurer.MeasureInput());
                    }
                    ConstraintAnchor rightTarget;
                    boolean canResolve;
                    // canResolve is true only when the dependent is attached on both sides and the
                    // target on the side opposite the visited one is already resolved. Example:
                    // visiting its left anchor while its right anchor points at an unresolved
                    // anchor gives false, so centring is left to a visit from the other side.
                    if (dependency != nextLeft || (rightTarget = nextRight.target) == null || !rightTarget.resolved) {
                        if (dependency == nextRight) {
                            ConstraintAnchor leftTarget = nextLeft.target;
                            canResolve = leftTarget != null && leftTarget.resolved;
                        } else {
                            canResolve = false;
                        }
                    } else {
                        canResolve = true;
                    }
                    ConstraintWidget.DimensionBehaviour behaviour = nextWidget.dimensionBehaviors[0];
                    // MATCH_CONSTRAINT dependents of unknown size are never placed from one side.
                    // They go to resolveHorizontalMatch only when both sides resolve, min and max
                    // widths are non-negative, the widget has visibility 8 or style 0 with no
                    // ratio, and it is neither in a chain nor already resolved. In every other
                    // case they are skipped.
                    if (behaviour == matchConstraint && !nextFixedSize) {
                        if (behaviour == matchConstraint
                                && nextWidget.maxWidth >= 0
                                && nextWidget.minWidth >= 0
                                && (nextWidget.visibility == 8
                                        || nextWidget.horizontalMatchStyle == 0 && nextWidget.dimensionRatio == 0.0F)
                                && !nextWidget.isHorizontalResolved()
                                && !nextWidget.inChain
                                && canResolve
                                && !nextWidget.isHorizontalResolved()) {
                            // The widget being propagated from is passed as the reference for a
                            // percent width; resolveHorizontalMatch checks the gap itself and
                            // continues the walk.
                            resolveHorizontalMatch(nextLevel, widget, measurer, nextWidget, useCurrent);
                        }
                        continue;
                    }
                    // Dependents that are already fully placed keep their position; only the
                    // measuring above may have run for them.
                    if (nextWidget.isFullyResolved()) {
                        continue;
                    }
                    // Attached only on the left: placed at the left origin plus its own margin,
                    // keeping its current width, and then its own dependents are walked. Example:
                    // origin 100, margin 8 and width 50 give 108 to 158.
                    if (dependency == nextLeft && nextRight.target == null) {
                        int start = nextLeft.getMargin() + leftOrigin;
                        nextWidget.setHorizontalDimension(start, nextWidget.getWidth() + start);
                        applyHorizontalConstraints(nextLevel, measurer, nextWidget, useCurrent);
                        continue;
                    }
                    // Attached only on the right: its right edge sits margin to the left of the
                    // origin. Example: origin 100, margin 8 and width 50 give 42 to 92.
                    if (dependency == nextRight && nextLeft.target == null) {
                        int end = leftOrigin - nextRight.getMargin();
                        nextWidget.setHorizontalDimension(end - nextWidget.getWidth(), end);
                        applyHorizontalConstraints(nextLevel, measurer, nextWidget, useCurrent);
                        continue;
                    }
                    // Two-sided dependents are centred between their targets, which needs
                    // canResolve to confirm that both targets are resolved.
                    if (canResolve && !nextWidget.isHorizontalResolved()) {
                        centerHorizontally(nextLevel, measurer, nextWidget, useCurrent);
                    }
                }
            }
            // A guideline is not propagated from its right anchor and stays unsolved
            if (!(widget instanceof Guideline)) {
                // Repeats the left pass with rightOrigin as the base, so dependents attached to
                // this widget's right edge are offset from that edge.
                HashSet<ConstraintAnchor> rightDependents = right.dependents;
                if (rightDependents != null && right.resolved) {
                    for (ConstraintAnchor dependency : rightDependents) {
                        ConstraintWidget nextWidget = dependency.owner;
                        int nextLevel = level + 1;
                        boolean nextFixedSize = isWidgetFixedSize(nextWidget);
                        ConstraintAnchor nextLeft = nextWidget.left;
                        ConstraintAnchor nextRight = nextWidget.right;
                        if (nextWidget.isFullyResolved() && nextFixedSize) {
                            ParentWidget.measureWidget(nextWidget, measurer, new Measurer.MeasureInput());
                        }
                        ConstraintAnchor rightTarget;
                        boolean canResolve;
                        if (dependency != nextLeft || (rightTarget = nextRight.target) == null || !rightTarget.resolved) {
                            if (dependency == nextRight) {
                                ConstraintAnchor leftTarget = nextLeft.target;
                                canResolve = leftTarget != null && leftTarget.resolved;
                            } else {
                                canResolve = false;
                            }
                        } else {
                            canResolve = true;
                        }
                        ConstraintWidget.DimensionBehaviour behaviour = nextWidget.dimensionBehaviors[0];
                        if (behaviour == matchConstraint && !nextFixedSize) {
                            if (behaviour == matchConstraint
                                    && nextWidget.maxWidth >= 0
                                    && nextWidget.minWidth >= 0
                                    && ((nextWidget.visibility == 8
                                                    || nextWidget.horizontalMatchStyle == 0
                                                            && nextWidget.dimensionRatio == 0.0F)
                                            && !nextWidget.isHorizontalResolved()
                                            && !nextWidget.inChain
                                            && canResolve
                                            && !nextWidget.isHorizontalResolved())) {
                                resolveHorizontalMatch(nextLevel, widget, measurer, nextWidget, useCurrent);
                            }
                            continue;
                        }
                        if (nextWidget.isFullyResolved()) {
                            continue;
                        }
                        if (dependency == nextLeft && nextRight.target == null) {
                            // Example: right origin 300, margin 16 and width 40 give 316 to 356.
                            int start = nextLeft.getMargin() + rightOrigin;
                            nextWidget.setHorizontalDimension(start, nextWidget.getWidth() + start);
                            applyHorizontalConstraints(nextLevel, measurer, nextWidget, useCurrent);
                            continue;
                        }
                        if (dependency == nextRight && nextLeft.target == null) {
                            // Example: right origin 300, margin 16 and width 40 give 244 to 284.
                            int end = rightOrigin - nextRight.getMargin();
                            nextWidget.setHorizontalDimension(end - nextWidget.getWidth(), end);
                            applyHorizontalConstraints(nextLevel, measurer, nextWidget, useCurrent);
                            continue;
                        }
                        if (canResolve && !nextWidget.isHorizontalResolved()) {
                            centerHorizontally(nextLevel, measurer, nextWidget, useCurrent);
                        }
                    }
                }
                // Because a Guideline skips this block, each later call for it runs its left pass
                // again.
                widget.horizontalSolved = true;
                return;
            }
        }
    }

    /**
     * Places a widget that is attached on both sides between its two targets according to its
     * horizontal bias, keeping its current width, then continues propagation from it. Both
     * left.target and right.target must be non-null, and callers only come here after canResolve
     * has confirmed both.
     */
    public static void centerHorizontally(
            int level,
            Measurer.MeasureCallback callback,
            ConstraintWidget widget,
            boolean useCurrent) {
        float bias = widget.horizontalBiasPercent;
        ConstraintAnchor left = widget.left;
        int minLeft = left.target.getOrigin();
        ConstraintAnchor right = widget.right;
        int maxRight = right.target.getOrigin();
        int minLeft2 = minLeft + left.getMargin();
        int maxRight2 = maxRight - right.getMargin();
        // When both targets share an origin, margins are ignored and bias is forced to 0.5, so the
        // widget centres on that point. Example: both origins 50 and width 20 give space -20 and
        // offset -10, so it spans 40 to 60.
        if (minLeft == maxRight) {
            bias = 0.5f;
        } else {
            minLeft = minLeft2;
            maxRight = maxRight2;
        }
        int width = widget.getWidth();
        // Free space left after the widget; it is negative when the widget is wider than the gap.
        int space = maxRight - minLeft - width;
        // When the margins push minLeft past maxRight, the space is measured from the other
        // direction.
        if (minLeft > maxRight) {
            space = minLeft - maxRight - width;
        }
        int left2 = minLeft;
        // Positive space is rounded to nearest by adding 0.5 before the int cast, while zero or
        // negative space is truncated toward zero. Example: bounds 10 to 90, width 30 and bias 0.5
        // give space 50 and offset 25, so the widget spans 35 to 65.
        int bias2 = (int) (space > 0 ? 0.5f + (bias * space) : bias * space);
        int left3 = left2 + bias2;
        int right2 = left3 + width;
        // With crossed bounds the offset and the width are subtracted from minLeft, so the second
        // value passed is the smaller one.
        if (minLeft > maxRight) {
            left3 = left2 - bias2;
            right2 = left3 - width;
        }
        widget.setHorizontalDimension(left3, right2);
        // Propagation continues from the placed widget so its own dependents use the new position.
        applyHorizontalConstraints(level + 1, callback, widget, useCurrent);
    }

    /**
     * Sizes and places a MATCH_CONSTRAINT widget between its two targets, then continues
     * propagation from it. parent is the reference for a percent width: a ParentWidget supplies
     * its own width, and any other widget supplies its parent's width.
     */
    public static void resolveHorizontalMatch(
            int level,
            ConstraintWidget parent,
            Measurer.MeasureCallback callback,
            ConstraintWidget widget,
            boolean useCurrent) {
        float bias = widget.horizontalBiasPercent;
        ConstraintAnchor left = widget.left;
        int minLeft = left.target.getOrigin() + left.getMargin();
        ConstraintAnchor right = widget.right;
        int maxRight = right.target.getOrigin() - right.getMargin();
        // A gap that is negative after margins leaves the widget untouched and stops propagation
        // from it.
        if (maxRight < minLeft) {
            return;
        }
        int width = widget.getWidth();
        // With visibility 8 the current width is kept without clamping.
        if (widget.visibility != 8) {
            if (widget.horizontalMatchStyle == 2) {
                int parentWidth;
                if (parent instanceof ParentWidget) {
                    parentWidth = parent.getWidth();
                } else {
                    parentWidth = parent.parent.getWidth();
                }
                // Style 2 scales the reference width by horizontalBiasPercent times 0.5. Example:
                // bias 0.5 and a reference width of 400 give 100.
                width = (int) (widget.horizontalBiasPercent * 0.5f * parentWidth);
            } else if (widget.horizontalMatchStyle == 0) {
                // Style 0 fills the whole gap between the margins.
                width = maxRight - minLeft;
            }
            // minWidth always applies, while maxWidth caps the width only when positive, so 0
            // means no cap.
            width = Math.max(widget.minWidth, width);
            if (widget.maxWidth > 0) {
                width = Math.min(widget.maxWidth, width);
            }
        }
        // Leftover space is split by bias and rounded to nearest. Example: a gap of 10 to 210 with
        // style 0 gives 200, and maxWidth 150 caps it, leaving 50; bias 0.5 then adds 25, so the
        // widget spans 35 to 185.
        int left2 = minLeft + ((int) (bias * (maxRight - minLeft - width) + 0.5f));
        widget.setHorizontalDimension(left2, left2 + width);
        applyHorizontalConstraints(level + 1, callback, widget, useCurrent);
    }

    /**
     * Vertical counterpart of centerHorizontally, using verticalBiasPercent, the top and bottom
     * targets and the same rounding, then walking vertical dependents.
     */
    public static void centerVertically(
            int level, Measurer.MeasureCallback callback, ConstraintWidget widget) {
        float bias = widget.verticalBiasPercent;
        ConstraintAnchor top = widget.top;
        int minTop = top.target.getOrigin();
        ConstraintAnchor bottom = widget.bottom;
        int maxBottom = bottom.target.getOrigin();
        int minTop2 = minTop + top.getMargin();
        int maxBottom2 = maxBottom - bottom.getMargin();
        // Example: top target 0, bottom target 200, margins 20, height 60 and bias 0.25 give space
        // 100 and offset 25, so the widget spans 45 to 105.
        if (minTop == maxBottom) {
            bias = 0.5f;
        } else {
            minTop = minTop2;
            maxBottom = maxBottom2;
        }
        int height = widget.getHeight();
        int space = maxBottom - minTop - height;
        if (minTop > maxBottom) {
            space = minTop - maxBottom - height;
        }
        int top2 = minTop;
        int bias2 = (int) (space > 0 ? 0.5f + (bias * space) : bias * space);
        int top3 = top2 + bias2;
        int bottom2 = top3 + height;
        if (minTop > maxBottom) {
            top3 = top2 - bias2;
            bottom2 = top3 - height;
        }
        widget.setVerticalDimension(top3, bottom2);
        applyVerticalConstraints(level + 1, callback, widget);
    }

    /**
     * Vertical counterpart of resolveHorizontalMatch, sizing from the top and bottom targets and
     * clamping to minHeight and maxHeight.
     */
    public static void resolveVerticalMatch(
            int level,
            ConstraintWidget parent,
            Measurer.MeasureCallback callback,
            ConstraintWidget widget) {
        float bias = widget.verticalBiasPercent;
        ConstraintAnchor top = widget.top;
        int minTop = top.target.getOrigin();
        int minTop2 = minTop + top.getMargin();
        ConstraintAnchor bottom = widget.bottom;
        int maxBottom = bottom.target.getOrigin() - bottom.getMargin();
        // Returns without change when the margins leave a negative gap.
        if (maxBottom < minTop2) {
            return;
        }
        int height = widget.getHeight();
        if (widget.visibility != 8) {
            if (widget.verticalMatchStyle != 2) {
                if (widget.verticalMatchStyle == 0) {
                    height = maxBottom - minTop2;
                }
            } else {
                int parentHeight =
                        parent instanceof ParentWidget
                                ? parent.getHeight()
                                : parent.parent.getHeight();
                // Example: bias 0.4 and a reference height of 500 give 100.
                height = (int) (0.5f * bias * parentHeight);
            }
            int height2 = Math.max(widget.minHeight, height);
            // maxHeight caps the height only when positive.
            if (widget.maxHeight > 0) {
                height2 = Math.min(widget.maxHeight, height2);
            }
            height = height2;
        }
        // Example: a gap of 0 to 300 with style 0 gives height 300, so no space is left and the
        // widget spans 0 to 300 whatever the bias.
        int top2 = minTop2 + ((int) (bias * (maxBottom - minTop2 - height) + 0.5f));
        widget.setVerticalDimension(top2, top2 + height);
        applyVerticalConstraints(level + 1, callback, widget);
    }

    /**
     * Vertical counterpart of applyHorizontalConstraints with a third pass for baseline
     * dependents. Top and bottom dependents are handled the way left and right ones are, and a
     * call on a widget already marked verticalSolved does nothing.
     */
    public static void applyVerticalConstraints(
            int level, Measurer.MeasureCallback callback, ConstraintWidget widget) {
        if (!widget.verticalSolved) {
            if (!(widget instanceof ParentWidget) && widget.isFullyResolved() && isWidgetFixedSize(widget)) {
                ParentWidget.measureWidget(widget, callback, new Measurer.MeasureInput());
            }
            ConstraintAnchor top = widget.getAnchor(ConstraintAnchor.AnchorType.TOP);
            ConstraintAnchor bottom = widget.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
            // minTop and maxBottom are the origins of this widget's top and bottom anchors, used
            // as bases for dependents attached to them.
            int minTop = top.getOrigin();
            int maxBottom = bottom.getOrigin();
            HashSet<ConstraintAnchor> topDependents = top.dependents;
            ConstraintWidget.DimensionBehaviour matchConstraint =
                    ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (topDependents != null && top.resolved) {
                for (ConstraintAnchor dependency : topDependents) {
                    ConstraintWidget nextWidget = dependency.owner;
                    int nextLevel = level + 1;
                    boolean nextFixedSize = isWidgetFixedSize(nextWidget);
                    ConstraintAnchor nextTop = nextWidget.top;
                    ConstraintAnchor nextBottom = nextWidget.bottom;
                    if (nextWidget.isFullyResolved() && nextFixedSize) {
                        ParentWidget.measureWidget(nextWidget, callback, new Measurer.MeasureInput());
                    }
                    ConstraintAnchor bottomTarget;
                    boolean canResolve;
                    if (dependency != nextTop || (bottomTarget = nextBottom.target) == null || !bottomTarget.resolved) {
                        if (dependency == nextBottom) {
                            ConstraintAnchor topTarget = nextTop.target;
                            canResolve = topTarget != null && topTarget.resolved;
                        } else {
                            canResolve = false;
                        }
                    } else {
                        canResolve = true;
                    }
                    ConstraintWidget.DimensionBehaviour behaviour = nextWidget.dimensionBehaviors[1];
                    // MATCH_CONSTRAINT dependents of unknown height are resolved only from both
                    // sides, under the same conditions as the horizontal pass, and skipped
                    // otherwise.
                    if (behaviour == matchConstraint && !nextFixedSize) {
                        if (behaviour == matchConstraint
                                && nextWidget.maxHeight >= 0
                                && nextWidget.minHeight >= 0
                                && (nextWidget.visibility == 8
                                        || nextWidget.verticalMatchStyle == 0 && nextWidget.dimensionRatio == 0.0F)
                                && !nextWidget.isVerticalResolved()
                                && !nextWidget.inChain
                                && canResolve
                                && !nextWidget.isVerticalResolved()) {
                            resolveVerticalMatch(nextLevel, widget, callback, nextWidget);
                        }
                        continue;
                    }
                    if (nextWidget.isFullyResolved()) {
                        continue;
                    }
                    // Attached only at the top: placed margin below the top origin with its
                    // current height. Example: top origin 40, margin 10 and height 30 give 50 to
                    // 80.
                    if (dependency == nextTop && nextBottom.target == null) {
                        int start = nextTop.getMargin() + minTop;
                        nextWidget.setVerticalDimension(start, nextWidget.getHeight() + start);
                        applyVerticalConstraints(nextLevel, callback, nextWidget);
                        continue;
                    }
                    // Attached only at the bottom: its bottom sits margin above the top origin.
                    // Example: top origin 40, margin 10 and height 30 give 0 to 30.
                    if (dependency == nextBottom && nextTop.target == null) {
                        int end = minTop - nextBottom.getMargin();
                        nextWidget.setVerticalDimension(end - nextWidget.getHeight(), end);
                        applyVerticalConstraints(nextLevel, callback, nextWidget);
                        continue;
                    }
                    if (canResolve && !nextWidget.isVerticalResolved()) {
                        centerVertically(nextLevel, callback, nextWidget);
                    }
                }
            }
            // A guideline is not propagated from its bottom or baseline anchor and stays unsolved
            if (!(widget instanceof Guideline)) {
                // The bottom pass repeats the top pass with maxBottom as the base.
                HashSet<ConstraintAnchor> bottomDependents = bottom.dependents;
                if (bottomDependents != null && bottom.resolved) {
                    for (ConstraintAnchor dependency : bottomDependents) {
                        ConstraintWidget nextWidget = dependency.owner;
                        int nextLevel = level + 1;
                        boolean nextFixedSize = isWidgetFixedSize(nextWidget);
                        ConstraintAnchor nextTop = nextWidget.top;
                        ConstraintAnchor nextBottom = nextWidget.bottom;
                        if (nextWidget.isFullyResolved() && nextFixedSize) {
                            ParentWidget.measureWidget(nextWidget, callback, new Measurer.MeasureInput());
                        }
                        ConstraintAnchor bottomTarget;
                        boolean canResolve;
                        if (dependency != nextTop || (bottomTarget = nextBottom.target) == null || !bottomTarget.resolved) {
                            if (dependency == nextBottom) {
                                ConstraintAnchor topTarget = nextTop.target;
                                canResolve = topTarget != null && topTarget.resolved;
                            } else {
                                canResolve = false;
                            }
                        } else {
                            canResolve = true;
                        }
                        ConstraintWidget.DimensionBehaviour behaviour = nextWidget.dimensionBehaviors[1];
                        if (behaviour == matchConstraint && !nextFixedSize) {
                            if (behaviour == matchConstraint
                                    && nextWidget.maxHeight >= 0
                                    && nextWidget.minHeight >= 0
                                    && (nextWidget.visibility == 8
                                            || nextWidget.verticalMatchStyle == 0 && nextWidget.dimensionRatio == 0.0F)
                                    && !nextWidget.isVerticalResolved()
                                    && !nextWidget.inChain
                                    && canResolve
                                    && !nextWidget.isVerticalResolved()) {
                                resolveVerticalMatch(nextLevel, widget, callback, nextWidget);
                            }
                            continue;
                        }
                        if (nextWidget.isFullyResolved()) {
                            continue;
                        }
                        if (dependency == nextTop && nextBottom.target == null) {
                            // Example: bottom origin 120, margin 8 and height 24 give 128 to 152.
                            int start = nextTop.getMargin() + maxBottom;
                            nextWidget.setVerticalDimension(start, nextWidget.getHeight() + start);
                            applyVerticalConstraints(nextLevel, callback, nextWidget);
                            continue;
                        }
                        if (dependency == nextBottom && nextTop.target == null) {
                            int end = maxBottom - nextBottom.getMargin();
                            nextWidget.setVerticalDimension(end - nextWidget.getHeight(), end);
                            applyVerticalConstraints(nextLevel, callback, nextWidget);
                            continue;
                        }
                        if (canResolve && !nextWidget.isVerticalResolved()) {
                            centerVertically(nextLevel, callback, nextWidget);
                        }
                    }
                }
                // Baseline dependents are aligned so that their baseline lands margin away from
                // this widget's baseline origin.
                ConstraintAnchor baseline = widget.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
                if (baseline.dependents != null && baseline.resolved) {
                    int baselineOrigin = baseline.getOrigin();
                    for (ConstraintAnchor dependency : baseline.dependents) {
                        ConstraintWidget nextWidget = dependency.owner;
                        int nextLevel = level + 1;
                        boolean nextFixedSize = isWidgetFixedSize(nextWidget);
                        ConstraintAnchor nextBaseline = nextWidget.baseline;
                        if (nextWidget.isFullyResolved() && nextFixedSize) {
                            ParentWidget.measureWidget(nextWidget, callback, new Measurer.MeasureInput());
                        }
                        // Skips unknown-height MATCH_CONSTRAINT dependents, already placed ones,
                        // and any connected through an anchor other than their own baseline.
                        if (nextWidget.dimensionBehaviors[1] == matchConstraint && !nextFixedSize
                                || nextWidget.isFullyResolved()
                                || dependency != nextBaseline) {
                            continue;
                        }
                        int distance = dependency.getMargin() + baselineOrigin;
                        // Only a dependent that has a baseline is moved: its top is the target
                        // baseline minus its baselineDistance, and its bottom adds its height.
                        // Example: baseline origin 200, margin 0, baselineDistance 30 and height
                        // 50 give top 170, bottom 220 and baseline 200.
                        if (nextWidget.hasBaseline) {
                            int newTop = distance - nextWidget.baselineDistance;
                            int end = nextWidget.height + newTop;
                            nextWidget.positionY = newTop;
                            nextWidget.top.resolve(newTop);
                            nextWidget.bottom.resolve(end);
                            nextBaseline.resolve(distance);
                            nextWidget.baselineResolved = true;
                        }
                        // Propagation runs even when the dependent has no baseline and was not
                        // moved.
                        applyVerticalConstraints(nextLevel, callback, nextWidget);
                    }
                }
                // Set only after all three passes; a Guideline skips this, so later calls for it
                // run its top pass again.
                widget.verticalSolved = true;
                return;
            }
        }
    }
}
