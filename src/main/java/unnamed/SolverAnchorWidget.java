/*
 * Constraint widget that works as a single guide line with one anchor: K in orientation 0 and J in
 * orientation 1. During solving, b ties that anchor to the parent by a start margin, an end margin
 * or a fraction, in that order of preference, and Q reads the solved position back. setGoneMargin
 * marks the widget so that the next b pins the anchor to its already known value. Fields left at
 * -1 count as unset.
 */
package unnamed;

public final class SolverAnchorWidget extends ConstraintWidget {
    /**
     * Set by setGoneMargin and cleared by b once the fixed-value path has run. A and B both report
     * it.
     */
    public boolean dirty;
    /**
     * -1 means no fraction. It is used only when both margins are -1.
     */
    public float horizontalBias = -1.0f;
    public int startMargin = -1;
    public int endMargin = -1;
    /**
     * Must stay the only entry of S and fill every slot of R. The constructor and setOrientation
     * keep that true.
     */
    public ConstraintAnchor anchor = this.K;
    public int orientation = 0;

    public SolverAnchorWidget() {
        // S ends up holding just the anchor, and every slot of R points at it, so a lookup through
        // either resolves to this one anchor.
        this.S.clear();
        this.S.add(this.anchor);
        int length = this.R.length;
        for (int i = 0; i < length; i++) {
            this.R[i] = this.anchor;
        }
    }

    @Override
    public final void b(LinearSystem linearSystem, boolean flag) {
        boolean parentWrapContent;
        boolean verticalWrapContent;
        // The parent is cast to ParentWidget, so b expects a ParentWidget parent. With no parent,
        // nothing is added.
        ParentWidget parent = (ParentWidget) this.V;
        if (parent == null) {
            return;
        }
        ConstraintAnchor startAnchor = parent.i(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor endAnchor = parent.i(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget parentWidget = this.V;
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (parentWidget != null && parentWidget.U[0] == wrapContent) {
            parentWrapContent = true;
        } else {
            parentWrapContent = false;
        }
        // Orientation 0 measures against the parent's TOP and BOTTOM and the flag from U[1]. Any
        // other orientation keeps LEFT, RIGHT and the flag from U[0] set above.
        if (this.orientation == 0) {
            startAnchor = parent.i(ConstraintAnchor.Type.TOP);
            endAnchor = parent.i(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget verticalParent = this.V;
            if (verticalParent != null && verticalParent.U[1] == wrapContent) {
                verticalWrapContent = true;
            } else {
                verticalWrapContent = false;
            }
            parentWrapContent = verticalWrapContent;
        }
        // The anchor already has a final value: fix the guide to it
        if (this.dirty && this.anchor.c) {
            // The anchor's variable from linearSystem.k is set through linearSystem.d to
            // anchor.d(). When the parent's flag is set, the same f calls as in the margin paths
            // below are added, but without the margin equation.
            SolverVariable guide = linearSystem.k(this.anchor);
            linearSystem.d(guide, this.anchor.d());
            if (this.startMargin != -1) {
                if (parentWrapContent) {
                    linearSystem.f(linearSystem.k(endAnchor), guide, 0, 5);
                }
            } else if (this.endMargin != -1 && parentWrapContent) {
                SolverVariable end = linearSystem.k(endAnchor);
                linearSystem.f(guide, linearSystem.k(startAnchor), 0, 5);
                linearSystem.f(end, guide, 0, 5);
            }
            // Clearing dirty means the next b uses the margins or the fraction again, unless
            // setGoneMargin is called once more.
            this.dirty = false;
            return;
        }
        // startMargin wins over endMargin, which wins over horizontalBias. If all three are -1, no
        // constraint is added. For example, startMargin 16 and endMargin 8 uses only the 16.
        int begin = this.startMargin;
        if (begin != -1) {
            SolverVariable guide = linearSystem.k(this.anchor);
            linearSystem.e(guide, linearSystem.k(startAnchor), this.startMargin, 8);
            if (parentWrapContent) {
                linearSystem.f(linearSystem.k(endAnchor), guide, 0, 5);
            }
        } else if (this.endMargin != -1) {
            SolverVariable guide = linearSystem.k(this.anchor);
            SolverVariable end = linearSystem.k(endAnchor);
            // The end margin is negated, so an endMargin of 24 passes -24 against the end anchor's
            // variable.
            linearSystem.e(guide, end, -this.endMargin, 8);
            if (parentWrapContent) {
                linearSystem.f(guide, linearSystem.k(startAnchor), 0, 5);
                linearSystem.f(end, guide, 0, 5);
            }
        } else if (this.horizontalBias != -1.0f) {
            // Places the guide at a fraction of the end anchor
            SolverVariable guide = linearSystem.k(this.anchor);
            SolverVariable end = linearSystem.k(endAnchor);
            float percent = this.horizontalBias;
            ArrayRow row = linearSystem.l();
            // The row gets coefficient -1 for the guide and the bias for the end variable, so for
            // example a bias of 0.25 gives -1 and 0.25, before linearSystem.c takes the row.
            row.d.k(guide, -1.0f);
            row.d.k(end, percent);
            linearSystem.c(row);
        }
    }

    @Override
    public final boolean c() {
        // Always true.
        return true;
    }

    /**
     * Reads the anchor's value through LinearSystem.n and writes it into a0 for orientation 1, or
     * into b0 otherwise, zeroing the other field. In orientation 1, L receives V.k() and O
     * receives zero; otherwise O receives V.q() and L receives zero. Without a parent, nothing
     * changes.
     */
    @Override
    public final void Q(LinearSystem linearSystem, boolean flag) {
        if (this.V == null) {
            return;
        }
        int value = LinearSystem.n(this.anchor);
        if (this.orientation == 1) {
            this.a0 = value;
            this.b0 = 0;
            L(this.V.k());
            O(0);
            return;
        }
        this.a0 = 0;
        this.b0 = value;
        O(this.V.q());
        L(0);
    }

    @Override
    public final boolean A() {
        return this.dirty;
    }

    /**
     * Returns the anchor only for the two types on its own axis: TOP or BOTTOM in orientation 0,
     * LEFT or RIGHT in orientation 1. Every other request gets null, including a type that does
     * not match the orientation.
     */
    @Override
    public final ConstraintAnchor i(ConstraintAnchor.Type type) {
        switch (type) {
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public final boolean B() {
        return this.dirty;
    }

    /**
     * Passes the value to anchor.l and sets dirty, so the next b takes the fixed path if anchor.c
     * is true by then.
     */
    public final void setGoneMargin(int i) {
        this.anchor.l(i);
        this.dirty = true;
    }

    /**
     * Setting the current orientation again does nothing. A change swaps the anchor between J (for
     * 1) and K (for any other value) and rebuilds S and R around it.
     */
    public final void setOrientation(int i) {
        if (this.orientation != i) {
            this.orientation = i;
            this.S.clear();
            if (this.orientation == 1) {
                this.anchor = this.J;
            } else {
                this.anchor = this.K;
            }
            this.S.add(this.anchor);
            int length = this.R.length;
            for (int index = 0; index < length; index++) {
                this.R[index] = this.anchor;
            }
        }
    }
}
