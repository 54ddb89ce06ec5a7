/*
 * Measures the children of a constraint container and groups their horizontal and vertical runs
 * into connected sets used to size the container. buildGraph rebuilds widgetNodes from
 * layoutContainer's children, clears and applies every node, then refills chains by flood-filling
 * outward from the container's own runs. resolveMatchConstraints does a first sizing pass, and
 * resolveDimensions measures children whose dimension nodes have since resolved. Both go through
 * applyMeasure, which reuses the single measureSpec, and both share each widget's measured flag,
 * which resolveDimensions skips. computeDimension reads the groups in chains to find the largest
 * extent along one axis.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintSolver2 {
    public ParentWidget container;
    /**
     * Connected groups of runs, built by collectChain during buildGraph and read by
     * computeDimension; an empty list makes computeDimension return 0.
     */
    public ArrayList<ChainRun> chains;
    public boolean changed;
    /**
     * Cleared at the end of buildGraph, once nodes and groups have been rebuilt.
     */
    public boolean dirty;
    /**
     * One input/output object shared by every applyMeasure call; its results are copied onto the
     * widget before the next call overwrites them.
     */
    public Measurer.MeasureInput measureSpec;
    public Measurer.MeasureCallback measurer;
    public ParentWidget layoutContainer;
    /**
     * Run nodes of the current graph: the layout's two runs first, then each child's runs or
     * helper, then any chain nodes.
     */
    public ArrayList<ConstraintHelperBase> widgetNodes;

    /**
     * Loads the shared spec with the requested behaviours and sizes, lets the measurer size the
     * widget, then copies the width, height, baseline flag and baseline distance back onto the
     * widget. Callers read the result from the widget afterwards, for example getWidth after a
     * WRAP_CONTENT call made with width 0.
     */
    public final void applyMeasure(ConstraintWidget constraintWidget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int width, ConstraintWidget.DimensionBehaviour verticalBehavior, int height) {
        this.measureSpec.horizontalBehavior = horizontalBehavior;
        this.measureSpec.verticalBehavior = verticalBehavior;
        this.measureSpec.width = width;
        this.measureSpec.height = height;
        ((ConstraintLayout.Measurer)((Object)this.measurer)).measure(constraintWidget, this.measureSpec);
        constraintWidget.setWidth(this.measureSpec.measuredWidth);
        constraintWidget.setHeight(this.measureSpec.measuredHeight);
        constraintWidget.hasBaseline = this.measureSpec.wrapContent;
        constraintWidget.setBaselineDistance(this.measureSpec.baseline);
    }

    /**
     * Depth-first flood fill that puts the run owning this anchor, and every run reachable through
     * its start and end anchors' dependencies and targets, into one group. When chainRun is null,
     * a new group is created with this run as firstRun and appended to groups. That group is then
     * passed down the recursion, so the whole connected set shares it. A run that already has a
     * group ends the walk, so each run joins at most one group.
     */
    public final void collectChain(ConstraintAnchor constraintAnchor, int orientation, ArrayList<ChainRun> groups, ChainRun chainRun) {
        ConstraintHelperBase run = constraintAnchor.run;
        ChainRun existingGroup = run.group;
        ConstraintAnchor end = run.end;
        ConstraintAnchor start = run.start;
        if (existingGroup == null) {
            ConstraintWidget container = this.container;
            // the container's own runs never join a group
            if (run != container.horizontalRun && run != container.verticalRun) {
                if (chainRun == null) {
                    chainRun = new ChainRun();
                    chainRun.firstRun = null;
                    chainRun.runs = new ArrayList<>();
                    chainRun.firstRun = run;
                    groups.add(chainRun);
                }
                // The group is set before recursing, so a cycle that leads back to this run meets
                // the existingGroup check and returns.
                run.group = chainRun;
                chainRun.runs.add(run);
                for (Dependency dependency : (ArrayList<Dependency>) start.dependencies) {
                    if (dependency instanceof ConstraintAnchor) {
                        this.collectChain((ConstraintAnchor) dependency, orientation, groups, chainRun);
                    }
                }
                for (Dependency dependency : (ArrayList<Dependency>) end.dependencies) {
                    if (dependency instanceof ConstraintAnchor) {
                        this.collectChain((ConstraintAnchor) dependency, orientation, groups, chainRun);
                    }
                }
                // Baseline links count only on the vertical axis, and only when the run is a
                // Guideline, the type that carries a baseline anchor.
                if (orientation == 1 && run instanceof Guideline) {
                    for (Dependency dependency : (ArrayList<Dependency>) ((Guideline) run).baseline.dependencies) {
                        if (dependency instanceof ConstraintAnchor) {
                            this.collectChain((ConstraintAnchor) dependency, orientation, groups, chainRun);
                        }
                    }
                }
                // Targets are followed as well as dependencies, so links are walked in both
                // directions.
                for (ConstraintAnchor target : (ArrayList<ConstraintAnchor>) start.targets) {
                    this.collectChain(target, orientation, groups, chainRun);
                }
                for (ConstraintAnchor target : (ArrayList<ConstraintAnchor>) end.targets) {
                    this.collectChain(target, orientation, groups, chainRun);
                }
                if (orientation == 1 && run instanceof Guideline) {
                    for (ConstraintAnchor target : (ArrayList<ConstraintAnchor>) ((Guideline) run).baseline.targets) {
                        this.collectChain(target, orientation, groups, chainRun);
                    }
                }
            }
        }
    }

    /**
     * Seeds the grouping from one run, usually a container run. Each anchor hanging off its start
     * or end starts a new group through collectChain with a null group, unless that anchor's run
     * is already grouped. Dependencies that are whole runs are entered through their start anchor
     * when found on start, and through their end anchor when found on end.
     */
    public final void collectDependencies(ConstraintHelperBase constraintHelperBase, int orientation, ArrayList<ChainRun> groups) {
        ConstraintAnchor start = constraintHelperBase.start;
        ConstraintAnchor end = constraintHelperBase.end;
        for (Dependency dependency : (ArrayList<Dependency>) start.dependencies) {
            if (dependency instanceof ConstraintAnchor) {
                this.collectChain((ConstraintAnchor) dependency, orientation, groups, null);
                continue;
            }
            if (dependency instanceof ConstraintHelperBase) {
                this.collectChain(((ConstraintHelperBase) dependency).start, orientation, groups, null);
            }
        }
        for (Dependency dependency : (ArrayList<Dependency>) end.dependencies) {
            if (dependency instanceof ConstraintAnchor) {
                this.collectChain((ConstraintAnchor) dependency, orientation, groups, null);
                continue;
            }
            if (dependency instanceof ConstraintHelperBase) {
                this.collectChain(((ConstraintHelperBase) dependency).end, orientation, groups, null);
            }
        }
        // For orientation 1 the given run is cast to Guideline, so the vertical seed must be a
        // Guideline or this throws ClassCastException.
        if (orientation == 1) {
            for (Dependency dependency : (ArrayList<Dependency>) ((Guideline) constraintHelperBase).baseline.dependencies) {
                if (dependency instanceof ConstraintAnchor) {
                    this.collectChain((ConstraintAnchor) dependency, orientation, groups, null);
                }
            }
        }
    }

    /**
     * Returns, as an int, the largest size any group needs along one axis (0 horizontal, 1
     * vertical). Groups that start on the other axis add 0. Each group is sized from its firstRun,
     * depending on whether that run's start and end anchors target the container's start and end
     * anchors directly.
     */
    public final int computeDimension(ParentWidget parentWidget, int orientation) {
        ArrayList<ChainRun> chains = this.chains;
        int size = chains.size();
        long wrapSize = 0L;
        for (int index = 0; index < size; index++) {
            ConstraintHelperBase run = chains.get(index).firstRun;
            long runSize;
            // only groups that start with a run of the requested orientation count
            if (run instanceof DependencyNode ? ((DependencyNode) run).orientation != orientation : orientation == 0 ? !(run instanceof HorizontalRun) : !(run instanceof Guideline)) {
                runSize = 0L;
            } else {
                ConstraintAnchor containerStart = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).start;
                ConstraintAnchor containerEnd = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).end;
                ConstraintAnchor runStart = run.start;
                ConstraintAnchor runEnd = run.end;
                boolean containsStart = runStart.targets.contains(containerStart);
                boolean containsEnd = runEnd.targets.contains(containerEnd);
                long wrapDimension = run.getWrapDimension();
                if (containsStart && containsEnd) {
                    long maxPosition = ChainRun.traverseStart(runStart, 0L);
                    long minPosition = ChainRun.traverseEnd(runEnd, 0L);
                    // endGap is how far the start side reaches past the wrap size; the end margin
                    // is added only when the sum stays non-negative.
                    long endGap = maxPosition - wrapDimension;
                    int endMargin = runEnd.margin;
                    if (endGap >= -endMargin) {
                        endGap += (long) endMargin;
                    }
                    long startOffset = -minPosition - wrapDimension;
                    long startMargin = runStart.margin;
                    long startGap = startOffset - startMargin;
                    if (startGap >= startMargin) {
                        startGap -= startMargin;
                    }
                    ConstraintWidget widget = run.widget;
                    float bias;
                    // Any orientation other than 0 or 1 gives bias -1, and the bias > 0 check then
                    // makes runDimension 0; getClass only null-checks the widget.
                    if (orientation == 0) {
                        bias = widget.horizontalBiasPercent;
                    } else if (orientation == 1) {
                        bias = widget.verticalBiasPercent;
                    } else {
                        widget.getClass();
                        bias = -1.0F;
                    }
                    // Example: bias 0.5, endGap 40 and startGap 60 give 40 / 0.5 + 60 / 0.5 = 200,
                    // and beforeDimension rounds 200 * 0.5 + 0.5 down to 100.
                    float runDimension = bias > 0.0F ? (long) (endGap / (1.0F - bias) + startGap / bias) : 0L;
                    long beforeDimension = (long) (runDimension * bias + 0.5F);
                    long dimension = beforeDimension + wrapDimension + (long) MathUtils.scaleRemainder(1.0F, bias, runDimension, 0.5F);
                    runSize = runStart.margin + dimension - runEnd.margin;
                } else if (containsStart) {
                    runSize = Math.max(ChainRun.traverseStart(runStart, runStart.margin), runStart.margin + wrapDimension);
                } else if (containsEnd) {
                    runSize = Math.max(-ChainRun.traverseEnd(runEnd, runEnd.margin), -runEnd.margin + wrapDimension);
                } else {
                    // Linked to neither container edge: wrap size plus start margin minus end
                    // margin, for example 100 + 8 - (-8) = 116.
                    long startMargin = runStart.margin;
                    runSize = run.getWrapDimension() + startMargin - runEnd.margin;
                }
            }
            wrapSize = Math.max(wrapSize, runSize);
        }
        return (int) wrapSize;
    }

    /**
     * Later measuring pass over the container's children. A widget not yet measured is measured
     * when one axis has a resolved dimension node and the other axis is either resolved or wraps.
     * Widgets with no resolved axis, or with a resolved axis next to a plain match-constraint
     * axis, are left alone. Widgets already flagged measured are skipped, so repeated calls only
     * handle the rest.
     */
    public final void resolveDimensions() {
        for (ConstraintWidget constraintWidget : this.container.children) {
            if (constraintWidget.measured) continue;
            ConstraintWidget.DimensionBehaviour[] behaviors = constraintWidget.dimensionBehaviors;
            boolean verticalWrap = false;
            ConstraintWidget.DimensionBehaviour horizontal = behaviors[0];
            ConstraintWidget.DimensionBehaviour vertical = behaviors[1];
            int defaultWidth = constraintWidget.matchConstraintDefaultWidth;
            int defaultHeight = constraintWidget.matchConstraintDefaultHeight;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            // An axis wraps if it is WRAP_CONTENT, or MATCH_CONSTRAINT with default type 1.
            boolean horizontalWrap = horizontal == wrapContent || (horizontal == matchConstraint && defaultWidth == 1);
            if (vertical == wrapContent || vertical == matchConstraint && defaultHeight == 1) {
                verticalWrap = true;
            }
            ConstraintAnchor horizontalDimension = constraintWidget.horizontalRun.dimension;
            boolean horizontalResolved = horizontalDimension.resolved;
            ConstraintAnchor verticalDimension = constraintWidget.verticalRun.dimension;
            boolean verticalResolved = verticalDimension.resolved;
            ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
            if (horizontalResolved && verticalResolved) {
                this.applyMeasure(constraintWidget, fixed, horizontalDimension.value, fixed, verticalDimension.value);
                constraintWidget.measured = true;
            } else if (horizontalResolved && verticalWrap) {
                this.applyMeasure(constraintWidget, fixed, horizontalDimension.value, wrapContent, verticalDimension.value);
                ConstraintHelperBase verticalRun = constraintWidget.verticalRun;
                // A match-constraint height only records the measured height as its wrap value,
                // and the widget stays unmeasured; a WRAP_CONTENT height is resolved and the
                // widget is marked measured.
                if (vertical == matchConstraint) {
                    verticalRun.dimension.wrapValue = constraintWidget.getHeight();
                } else {
                    verticalRun.dimension.resolve(constraintWidget.getHeight());
                    constraintWidget.measured = true;
                }
            } else if (verticalResolved && horizontalWrap) {
                this.applyMeasure(constraintWidget, wrapContent, horizontalDimension.value, fixed, verticalDimension.value);
                ConstraintHelperBase horizontalRun = constraintWidget.horizontalRun;
                if (horizontal == matchConstraint) {
                    horizontalRun.dimension.wrapValue = constraintWidget.getWidth();
                } else {
                    horizontalRun.dimension.resolve(constraintWidget.getWidth());
                    constraintWidget.measured = true;
                }
            }
            // The baseline node is resolved only once the widget is fully measured, because
            // baselineDistance is set by applyMeasure.
            if (constraintWidget.measured) {
                DimensionDependency baselineDimension = constraintWidget.verticalRun.baselineDimension;
                if (baselineDimension != null) {
                    baselineDimension.resolve(constraintWidget.baselineDistance);
                }
            }
        }
    }

    /**
     * Rebuilds the run graph from scratch and regroups chains, from container's horizontal run
     * with orientation 0 and its vertical run with orientation 1. Every node is cleared before any
     * apply starts, and grouping starts only after every apply, so it walks the links as the
     * applies left them.
     */
    public final void buildGraph() {
        ConstraintWidget constraintWidget = this.container;
        ArrayList<ChainRun> chains = this.chains;
        ArrayList<ConstraintHelperBase> widgetNodes = this.widgetNodes;
        widgetNodes.clear();
        ParentWidget layout = this.layoutContainer;
        layout.horizontalRun.clear();
        layout.verticalRun.clear();
        widgetNodes.add(layout.horizontalRun);
        widgetNodes.add(layout.verticalRun);
        HashSet chainRuns = null;
        for (ConstraintWidget child : layout.children) {
            // Each solver anchor child gets a fresh AnchorConstraintHelper that takes the child's
            // orientation. The child's own runs are cleared and left out of the graph.
            if (child instanceof SolverAnchorWidget) {
                ConstraintHelperBase helper = new AnchorConstraintHelper(child);
                child.horizontalRun.clear();
                child.verticalRun.clear();
                helper.orientation = ((SolverAnchorWidget) child).orientation;
                widgetNodes.add(helper);
                continue;
            }
            // A chain member contributes a per-axis DependencyNode instead of its plain run. The
            // node is created once and kept on the child, and the set is allocated only when the
            // first chain member appears.
            if (child.isInHorizontalChain()) {
                if (child.horizontalChain == null) {
                    child.horizontalChain = new DependencyNode(child, 0);
                }
                if (chainRuns == null) {
                    chainRuns = new HashSet<>();
                }
                chainRuns.add(child.horizontalChain);
            } else {
                widgetNodes.add(child.horizontalRun);
            }
            if (child.isInVerticalChain()) {
                if (child.verticalChain == null) {
                    child.verticalChain = new DependencyNode(child, 1);
                }
                if (chainRuns == null) {
                    chainRuns = new HashSet<>();
                }
                chainRuns.add(child.verticalChain);
            } else {
                widgetNodes.add(child.verticalRun);
            }
            if (child instanceof WidgetGroupBase) {
                widgetNodes.add(new WidgetGroupRun(child));
            }
        }
        if (chainRuns != null) {
            // Chain nodes go in after every widget run; HashSet iteration does not follow
            // insertion order, so the order of the chain nodes among themselves is unspecified.
            widgetNodes.addAll(chainRuns);
        }
        for (ConstraintHelperBase constraintHelperBase : widgetNodes) {
            constraintHelperBase.clear();
        }
        for (ConstraintHelperBase constraintHelperBase : widgetNodes) {
            if (constraintHelperBase.widget == layout) continue;
            constraintHelperBase.apply();
        }
        chains.clear();
        this.collectDependencies(constraintWidget.horizontalRun, 0, chains);
        this.collectDependencies(constraintWidget.verticalRun, 1, chains);
        this.dirty = false;
    }

    /**
     * First sizing pass over a parent's children. It settles each child's match-constraint type
     * per axis, copies behaviour and type onto the child's runs, and measures each child whose
     * size can be found without solving constraints. Sized children get both dimension nodes
     * resolved and measured set to true. Type-1 wrap cases only record a wrap value, and the rest
     * stay unmeasured for resolveDimensions.
     */
    public final void resolveMatchConstraints(ParentWidget parentWidget) {
        ArrayList<ConstraintWidget> children = parentWidget.children;
        ConstraintWidget.DimensionBehaviour[] parentBehaviors = parentWidget.dimensionBehaviors;
        for (ConstraintWidget widget : children) {
            ConstraintWidget.DimensionBehaviour[] behaviors = widget.dimensionBehaviors;
            WidgetAnchor[] anchors = widget.anchors;
            WidgetAnchor bottom = widget.bottom;
            WidgetAnchor top = widget.top;
            WidgetAnchor right = widget.right;
            WidgetAnchor left = widget.left;
            ConstraintWidget.DimensionBehaviour horizontal = behaviors[0];
            ConstraintWidget.DimensionBehaviour vertical = behaviors[1];
            // 8 == View.GONE
            if (widget.visibility == 8) {
                widget.measured = true;
                continue;
            }
            float percentWidth = widget.matchConstraintPercentWidth;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A percent below 1 on a match-constraint axis switches that axis to type 2; a percent
            // of exactly 1 leaves the type unchanged.
            if (percentWidth < 1.0F && horizontal == matchConstraint) {
                widget.matchConstraintDefaultWidth = 2;
            }
            float percentHeight = widget.matchConstraintPercentHeight;
            if (percentHeight < 1.0F && vertical == matchConstraint) {
                widget.matchConstraintDefaultHeight = 2;
            }
            float ratio = widget.dimensionRatio;
            ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
            // With a ratio, a match-constraint axis whose partner is wrap or fixed becomes type 3.
            // When both axes are match-constraint, only an axis still at type 0 switches, so
            // earlier type 1 or 2 settings win.
            if (ratio > 0.0F) {
                if (horizontal == matchConstraint && (vertical == wrapContent || vertical == fixed)) {
                    widget.matchConstraintDefaultWidth = 3;
                } else if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
                    widget.matchConstraintDefaultHeight = 3;
                } else if (horizontal == matchConstraint && vertical == matchConstraint) {
                    if (widget.matchConstraintDefaultWidth == 0) {
                        widget.matchConstraintDefaultWidth = 3;
                    }
                    if (widget.matchConstraintDefaultHeight == 0) {
                        widget.matchConstraintDefaultHeight = 3;
                    }
                }
            }
            // A type-1 axis missing either of its two anchor targets is handled as WRAP_CONTENT
            // from here on, including the behaviour stored on its run.
            if (horizontal == matchConstraint && widget.matchConstraintDefaultWidth == 1 && (left.target == null || right.target == null)) {
                horizontal = wrapContent;
            }
            if (vertical == matchConstraint && widget.matchConstraintDefaultHeight == 1 && (top.target == null || bottom.target == null)) {
                vertical = wrapContent;
            }
            ConstraintHelperBase horizontalRun = widget.horizontalRun;
            horizontalRun.dimensionBehavior = horizontal;
            int defaultWidth = widget.matchConstraintDefaultWidth;
            horizontalRun.matchConstraintsType = defaultWidth;
            ConstraintHelperBase verticalRun = widget.verticalRun;
            verticalRun.dimensionBehavior = vertical;
            int defaultHeight = widget.matchConstraintDefaultHeight;
            verticalRun.matchConstraintsType = defaultHeight;
            ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
            if (horizontal != matchParent && horizontal != fixed && horizontal != wrapContent || vertical != matchParent && vertical != fixed && vertical != wrapContent) {
                if (horizontal == matchConstraint && (vertical == wrapContent || vertical == fixed)) {
                    // Ratio case: when the height wraps, a first wrap/wrap measure supplies the
                    // height. Width is then height * ratio rounded, for example 50 * 1.5 + 0.5 =
                    // 75.5, which becomes 75, and both axes are measured fixed.
                    if (defaultWidth == 3) {
                        if (vertical == wrapContent) {
                            this.applyMeasure(widget, wrapContent, 0, wrapContent, 0);
                        }
                        int height = widget.getHeight();
                        this.applyMeasure(widget, fixed, (int) (height * widget.dimensionRatio + 0.5F), fixed, height);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                    // The width is measured as wrap content and recorded only as the run's wrap
                    // value; the widget stays unmeasured.
                    if (defaultWidth == 1) {
                        this.applyMeasure(widget, wrapContent, 0, vertical, 0);
                        widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                        continue;
                    }
                    // A percent width resolves only against a FIXED or MATCH_PARENT parent width,
                    // for example 0.5 of 300 gives 150. Otherwise control falls through to the
                    // vertical and two-axis checks.
                    if (defaultWidth == 2) {
                        ConstraintWidget.DimensionBehaviour parentHorizontal = parentBehaviors[0];
                        if (parentHorizontal == fixed || parentHorizontal == matchParent) {
                            this.applyMeasure(widget, fixed, (int) (percentWidth * parentWidget.getWidth() + 0.5F), vertical, widget.getHeight());
                            widget.horizontalRun.dimension.resolve(widget.getWidth());
                            widget.verticalRun.dimension.resolve(widget.getHeight());
                            widget.measured = true;
                            continue;
                        }
                    } else if (anchors[0].target == null || anchors[1].target == null) {
                        this.applyMeasure(widget, wrapContent, 0, vertical, 0);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                }
                if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
                    // Mirror of the ratio case for height. A dimensionRatioSide of -1 inverts the
                    // ratio, so width 80 with ratio 2 gives 80 * 0.5 + 0.5 = 40.5, which becomes
                    // 40.
                    if (defaultHeight == 3) {
                        if (horizontal == wrapContent) {
                            this.applyMeasure(widget, wrapContent, 0, wrapContent, 0);
                        }
                        int width = widget.getWidth();
                        float heightRatio = widget.dimensionRatio;
                        if (widget.dimensionRatioSide == -1) {
                            heightRatio = 1.0F / heightRatio;
                        }
                        this.applyMeasure(widget, fixed, width, fixed, (int) (width * heightRatio + 0.5F));
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                    if (defaultHeight == 1) {
                        this.applyMeasure(widget, horizontal, 0, wrapContent, 0);
                        widget.verticalRun.dimension.wrapValue = widget.getHeight();
                        continue;
                    }
                    // A percent height needs a FIXED or MATCH_PARENT parent height; otherwise
                    // control falls through to the two-axis check.
                    if (defaultHeight == 2) {
                        ConstraintWidget.DimensionBehaviour parentVertical = parentBehaviors[1];
                        if (parentVertical == fixed || parentVertical == matchParent) {
                            this.applyMeasure(widget, horizontal, widget.getWidth(), fixed, (int) (percentHeight * parentWidget.getHeight() + 0.5F));
                            widget.horizontalRun.dimension.resolve(widget.getWidth());
                            widget.verticalRun.dimension.resolve(widget.getHeight());
                            widget.measured = true;
                            continue;
                        }
                    } else if (anchors[2].target == null || anchors[3].target == null) {
                        this.applyMeasure(widget, wrapContent, 0, vertical, 0);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                        continue;
                    }
                }
                // Both axes match-constraint: two percent types resolve only when the parent is
                // FIXED on both axes, not MATCH_PARENT. If either axis is type 1, both axes are
                // wrap-measured and recorded as wrap values only. Any other mix is left
                // unmeasured.
                if (horizontal == matchConstraint && vertical == matchConstraint) {
                    if (defaultWidth != 1 && defaultHeight != 1) {
                        if (defaultHeight == 2 && defaultWidth == 2 && parentBehaviors[0] == fixed && parentBehaviors[1] == fixed) {
                            this.applyMeasure(widget, fixed, (int) (percentWidth * parentWidget.getWidth() + 0.5F), fixed, (int) (percentHeight * parentWidget.getHeight() + 0.5F));
                            widget.horizontalRun.dimension.resolve(widget.getWidth());
                            widget.verticalRun.dimension.resolve(widget.getHeight());
                            widget.measured = true;
                        }
                    } else {
                        this.applyMeasure(widget, wrapContent, 0, wrapContent, 0);
                        widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                        widget.verticalRun.dimension.wrapValue = widget.getHeight();
                    }
                }
            } else {
                // Direct case: MATCH_PARENT fills the parent minus both margins, for example 400 -
                // 16 - 16 = 368, and is measured as FIXED; other behaviours keep the widget's
                // current size.
                int width = widget.getWidth();
                if (horizontal == matchParent) {
                    width = parentWidget.getWidth() - left.margin - right.margin;
                    horizontal = fixed;
                }
                int height = widget.getHeight();
                if (vertical == matchParent) {
                    height = parentWidget.getHeight() - top.margin - bottom.margin;
                } else {
                    // The local fixed is reused to carry the vertical behaviour into applyMeasure,
                    // so a height that is not MATCH_PARENT keeps its own behaviour.
                    fixed = vertical;
                }
                this.applyMeasure(widget, horizontal, width, fixed, height);
                widget.horizontalRun.dimension.resolve(widget.getWidth());
                widget.verticalRun.dimension.resolve(widget.getHeight());
                widget.measured = true;
            }
        }
    }
}
