/*
 * Adds linear-system constraints for each chain in the parent's horizontal list (offset 0) or
 * vertical list (any other offset). Each ChainHead is resolved once, guarded by its resolved flag.
 * That walk over mutually linked widgets sets next and previous links, the first and last visible
 * widgets, the end and head widgets, and the weight totals. Then, for listed chains or all chains
 * when elements is null, it adds begin constraints, wrap-content bounds, weight rows and centering
 * chosen by the head's chain style. For the axis, anchors[start] is the begin anchor and
 * anchors[start + 1] the end anchor.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainSolver {
    /**
     * offset selects the axis for both the chain list and the anchor indices; elements only
     * filters which chains get constraints, while every chain in the list is still resolved.
     */
    public static void createChain(ParentWidget parent, LinearSystem system, ArrayList<ConstraintWidget> elements, int offset) {
        int count;
        ChainHead[] chains;
        int start;

        // offset 0 uses the horizontal chains with begin and end anchors at indices 0 and 1; any
        // other offset uses the vertical chains with anchors 2 and 3.
        if (offset == 0) {
            count = parent.horizontalChainCount;
            chains = parent.horizontalChains;
            start = 0;
        } else {
            count = parent.verticalChainCount;
            chains = parent.verticalChains;
            start = 0 + 2;
        }

        for (int i = 0; i < count; ++i) {
            ChainHead chain = chains[i];
            boolean isResolved = chain.resolved;
            ConstraintWidget firstWidget = chain.widget;
            // These are the anchors of the chain's first widget, visible or not; its begin target
            // later serves as the outer start of the whole chain.
            ConstraintAnchor[] firstAnchors = firstWidget.anchors;

            if (!isResolved) {
                // Walk the chain once to link its widgets and collect the match-constraint members
                ConstraintAnchor[] chainAnchors;
                int orientation = chain.orientation;
                // The walk indexes anchors by the chain's own orientation rather than by offset,
                // so orientation 1 reads anchors 2 and 3.
                int index = orientation * 2;
                ConstraintWidget currentWidget = firstWidget;
                ConstraintWidget nextWidget = null;
                boolean nextFound = false;
                ConstraintWidget lastWidget = firstWidget;
                while (!nextFound) {
                    // visited counts every widget walked, including ones whose visibility is 8,
                    // and is compared with visibleCount later to pick a centering strength.
                    ++chain.visited;

                    ConstraintWidget[] nextChainMembers = currentWidget.nextChainMembers;
                    chainAnchors = currentWidget.anchors;
                    // Both links for this orientation are cleared before relinking, so links left
                    // by an earlier pass do not carry over.
                    nextChainMembers[orientation] = null;
                    currentWidget.previousChainMembers[orientation] = null;

                    if (currentWidget.visibility != 8) {
                        currentWidget.resetAnchors(orientation);
                        chainAnchors[index].getMargin();
                        chainAnchors[index + 1].getMargin();
                        chainAnchors[index].getMargin();
                        chainAnchors[index + 1].getMargin();
                        // firstVisible is set once, by the first widget whose visibility is not 8,
                        // while lastVisible moves to each such widget and ends on the last one.
                        if (chain.firstVisible == null) {
                            chain.firstVisible = currentWidget;
                        }

                        chain.lastVisible = currentWidget;

                        ConstraintWidget.WidgetMeasureState behavior = currentWidget.dimensionBehaviors[orientation];

                        if (behavior == ConstraintWidget.WidgetMeasureState.MATCH_CONSTRAINT) {
                            int defaultValue = currentWidget.matchConstraintDefaults[orientation];

                            // Only match-constraint widgets whose default is 0, 2 or 3 are
                            // counted; defaults 0 and 3 also join the weighted list, default 2
                            // does not.
                            if (defaultValue == 0 || defaultValue == 3 || defaultValue == 2) {
                                ++chain.visibleCount;

                                // Only positive weights add to totalWeight; a weight of 0 still
                                // counts as positive for the hasPositiveWeight flag below.
                                float weight = currentWidget.chainWeights[orientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weight;
                                }

                                if (currentWidget.visibility != 8 && behavior == ConstraintWidget.WidgetMeasureState.MATCH_CONSTRAINT) {
                                    if (defaultValue == 0 || defaultValue == 3) {
                                        if (weight < 0.0F) {
                                            chain.hasNegativeWeight = true;
                                        } else {
                                            chain.hasPositiveWeight = true;
                                        }

                                        if (chain.weighted == null) {
                                            chain.weighted = new ArrayList<>();
                                        }

                                        chain.weighted.add(currentWidget);
                                    }
                                }

                                // first and last track only the counted match-constraint members,
                                // and each new member is stored in the preceding member's
                                // previousChainMembers slot.
                                if (chain.first == null) {
                                    chain.first = currentWidget;
                                }

                                if (chain.last != null) {
                                    chain.last.previousChainMembers[orientation] = currentWidget;
                                }

                                chain.last = currentWidget;
                            }

                            if (orientation == 0) {
                                if (currentWidget.startMargin == 0 && currentWidget.endMargin == 0) {
                                    int marginValue = currentWidget.horizontalOffset;
                                }
                            } else if (currentWidget.topMargin == 0 && currentWidget.bottomMargin == 0) {
                                int marginValue = currentWidget.verticalOffset;
                            }
                        }
                    }

                    // Skipped on the first pass, where lastWidget is still firstWidget; afterwards
                    // the previous widget's next link points to the current one.
                    if (lastWidget != currentWidget) {
                        lastWidget.nextChainMembers[orientation] = currentWidget;
                    }

                    // The next widget is the owner of this end anchor's target, accepted only if
                    // that widget's begin anchor points back at the current widget. Example: A.end
                    // targets B.begin and B.begin targets A.end, so the walk continues to B; if
                    // B.begin targets anything else, the chain stops at A.
                    ConstraintAnchor chainTarget = chainAnchors[index + 1].target;
                    if (chainTarget != null) {
                        nextWidget = chainTarget.owner;
                        ConstraintAnchor nextAnchor = nextWidget.anchors[index].target;
                        if (nextAnchor == null || nextAnchor.owner != currentWidget) {
                            nextWidget = null;
                        }
                    } else {
                        nextWidget = null;
                    }

                    // At the end of the chain currentWidget stays on the last walked widget, which
                    // becomes chain.end below.
                    if (nextWidget == null) {
                        nextWidget = currentWidget;
                        nextFound = true;
                    }

                    lastWidget = currentWidget;
                    currentWidget = nextWidget;
                }

                if (chain.firstVisible != null) {
                    chain.firstVisible.anchors[index].getMargin();
                }

                if (chain.lastVisible != null) {
                    chain.lastVisible.anchors[index + 1].getMargin();
                }

                chain.end = currentWidget;

                // For a reversed horizontal chain the last widget becomes the head, so its chain
                // style and bias drive the solve; otherwise the first widget does.
                if (orientation == 0 && chain.reversed) {
                    chain.head = currentWidget;
                } else {
                    chain.head = firstWidget;
                }

                // isWeighted is true only when both positive and negative weights occur; it
                // changes how negative weights are handled in the weight rows.
                chain.isWeighted = (chain.hasPositiveWeight && chain.hasNegativeWeight);
            }

            // The chain is marked resolved even when it is skipped below, so a later call reuses
            // the collected values without walking again.
            chain.resolved = true;
            // A null elements list solves every chain; otherwise only chains whose first widget is
            // in the list are solved.
            boolean shouldSolve = elements == null || elements.contains(firstWidget);

            if (shouldSolve) {
                boolean isStart;
                boolean isMiddle;
                boolean isApart;
                ConstraintWidget currentWidget;
                ConstraintWidget chainEnd = chain.end;
                ConstraintWidget chainFirst = chain.firstVisible;
                ConstraintWidget chainLast = chain.lastVisible;
                ConstraintWidget chainHead = chain.head;
                float chainWeight = chain.totalWeight;
                ConstraintWidget.WidgetMeasureState[] dimensionBehaviors = parent.dimensionBehaviors;
                ConstraintAnchor[] parentAnchors = parent.anchors;

                // When the parent wraps its content on this axis, extra bounds below keep each
                // widget's begin at or after the parent's begin and the parent's end at or after
                // the chain end.
                boolean isParentWrapContent = (dimensionBehaviors[offset] == ConstraintWidget.WidgetMeasureState.WRAP_CONTENT);

                // The head's style value picks the mode: 0 sets isStart (spread), 1 sets isMiddle
                // (spreadInside), 2 sets isApart; other values set none of the three.
                if (offset == 0) {
                    int mode = chainHead.horizontalChainStyle;
                    boolean spread = (mode == 0);
                    boolean spreadInside = (mode == 1);
                    isApart = (mode == 2);
                    currentWidget = firstWidget;
                    isStart = spread;
                    isMiddle = spreadInside;
                } else {
                    int mode = chainHead.verticalChainStyle;
                    boolean spread = (mode == 0);
                    boolean spreadInside = (mode == 1);
                    isApart = (mode == 2);
                    currentWidget = firstWidget;
                    isStart = spread;
                    isMiddle = spreadInside;
                }

                boolean breakLoop = false;
                while (!breakLoop) {
                    ConstraintAnchor[] anchors = currentWidget.anchors;
                    ConstraintWidget.WidgetMeasureState[] behaviors = currentWidget.dimensionBehaviors;
                    ConstraintAnchor currentAnchor = anchors[start];
                    // Default strength is 1 for the apart style and 4 otherwise; it becomes 8 for
                    // apart widgets past the first visible one, or 5 in the cases below.
                    int strength = isApart ? 1 : 4;
                    int margin = currentAnchor.getMargin();
                    boolean isMatchConstraint = (behaviors[offset] == ConstraintWidget.WidgetMeasureState.MATCH_CONSTRAINT
                            && currentWidget.matchConstraintDefaults[offset] == 0);

                    // Interior widgets add the margin of the anchor they connect to, so the gap to
                    // the previous widget carries both margins, while the first widget uses only
                    // its own. Example: margins 8 and 4 give 12.
                    if (currentAnchor.target != null && currentWidget != firstWidget) {
                        margin += currentAnchor.target.getMargin();
                    }

                    if (isApart && currentWidget != firstWidget && currentWidget != chainFirst) {
                        strength = 8;
                    }

                    if (currentAnchor.target != null) {
                        SolverVariable sv = currentAnchor.solverVariable;
                        SolverVariable target = currentAnchor.target.solverVariable;
                        // The begin must be at least the target plus margin, with strength 6 for
                        // the first visible widget and 8 for the rest.
                        if (currentWidget == chainFirst) {
                            system.addGreaterThan(sv, target, margin, 6);
                        } else {
                            system.addGreaterThan(sv, target, margin, 8);
                        }

                        // The equality uses strength 5 in two cases: a default-0 match-constraint
                        // widget outside the apart style, or the first visible widget of an apart
                        // chain whose chainCenter is set for this axis.
                        if (isMatchConstraint && !isApart) {
                            strength = 5;
                        }

                        if (currentWidget == chainFirst && isApart && currentWidget.chainCenter[offset]) {
                            strength = 5;
                        }

                        system.addEquality(currentAnchor.solverVariable, currentAnchor.target.solverVariable, margin, strength);
                    }

                    // With a wrap-content parent, a match-constraint widget whose visibility is
                    // not 8 keeps its end at or after its begin, and every widget's begin stays at
                    // or after the parent's begin.
                    if (isParentWrapContent) {
                        if (currentWidget.visibility != 8 && behaviors[offset] == ConstraintWidget.WidgetMeasureState.MATCH_CONSTRAINT) {
                            system.addGreaterThan(anchors[start + 1].solverVariable, anchors[start].solverVariable, 0, 5);
                        }

                        system.addGreaterThan(anchors[start].solverVariable, parentAnchors[start].solverVariable, 0, 8);
                    }

                    // This is the same mutual-link test as the first walk, now using start rather
                    // than the chain's orientation; the loop ends at the last linked widget.
                    ConstraintAnchor nextAnchor = anchors[start + 1].target;
                    ConstraintWidget nextWidget;
                    if (nextAnchor != null) {
                        nextWidget = nextAnchor.owner;
                        ConstraintAnchor backAnchor = nextWidget.anchors[start].target;
                        if (backAnchor == null || backAnchor.owner != currentWidget) {
                            nextWidget = null;
                        }
                    } else {
                        nextWidget = null;
                    }

                    if (nextWidget != null) {
                        currentWidget = nextWidget;
                    } else {
                        breakLoop = true;
                    }
                }

                // This applies only when the chain's end widget has an outer end target: the last
                // visible widget's end is kept at most that target minus its margin, with strength
                // 6.
                if (chainLast != null && chainEnd.anchors[start + 1].target != null) {
                    ConstraintAnchor lastAnchor = chainLast.anchors[start + 1];
                    // An equality to a parent target is added for a default-0 match-constraint
                    // last widget outside the apart style (strength 5), or for an apart chain
                    // (strength 4).
                    if (chainLast.dimensionBehaviors[offset] == ConstraintWidget.WidgetMeasureState.MATCH_CONSTRAINT
                            && chainLast.matchConstraintDefaults[offset] == 0
                            && !isApart
                            && lastAnchor.target.owner == parent) {
                        system.addEquality(lastAnchor.solverVariable, lastAnchor.target.solverVariable, -lastAnchor.getMargin(), 5);
                    } else if (isApart && lastAnchor.target.owner == parent) {
                        system.addEquality(lastAnchor.solverVariable, lastAnchor.target.solverVariable, -lastAnchor.getMargin(), 4);
                    }

                    system.addLowerThan(lastAnchor.solverVariable, chainEnd.anchors[start + 1].target.solverVariable, -lastAnchor.getMargin(), 6);
                }

                if (isParentWrapContent) {
                    // The parent's end must be at least the chain end's end anchor plus its
                    // margin, so the parent's end is not placed before the chain's end.
                    system.addGreaterThan(parentAnchors[start + 1].solverVariable, chainEnd.anchors[start + 1].solverVariable, chainEnd.anchors[start + 1].getMargin(), 8);
                }

                ArrayList<ConstraintWidget> weighted = chain.weighted;

                ConstraintWidget firstCenter;

                if (weighted != null) {
                    int wvarsSize = weighted.size();

                    // Weight rows need at least two members, since each row relates a member to
                    // the previous member that had a non-zero weight.
                    if (wvarsSize > 1) {
                        // With only negative weights (isWeighted false), each negative weight
                        // counts as 1 and the total is visibleCount; otherwise the total is the
                        // sum of positive weights. Example: three default-0 members of weight -1
                        // give total 3 and equal ratios.
                        float totalWeight = (chain.hasNegativeWeight && !chain.isWeighted) ? chain.visibleCount : chainWeight;
                        firstCenter = null;
                        float weight = 0.0F;
                        for (int j = 0; j < wvarsSize; ++j) {
                            ConstraintWidget widget = weighted.get(j);
                            float currentWeight = widget.chainWeights[offset];

                            if (currentWeight < 0.0F) {
                                // In a chain mixing positive and negative weights, a
                                // negative-weight member gets its end tied to its begin with zero
                                // margin at strength 4 and takes no part in the ratios.
                                if (chain.isWeighted) {
                                    system.addEquality(widget.anchors[start + 1].solverVariable, widget.anchors[start].solverVariable, 0, 4);
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }

                            // A zero weight ties the member's end to its begin at strength 8, and
                            // the member is not used as a reference for the next row.
                            if (currentWeight == 0.0F) {
                                system.addEquality(widget.anchors[start + 1].solverVariable, widget.anchors[start].solverVariable, 0, 8);
                            } else {
                                if (firstCenter != null) {
                                    ConstraintAnchor anchor1 = firstCenter.anchors[start];
                                    SolverVariable previousBegin = anchor1.solverVariable;
                                    ConstraintAnchor anchor2 = firstCenter.anchors[start + 1];
                                    SolverVariable previousEnd = anchor2.solverVariable;
                                    SolverVariable currentBegin = widget.anchors[start].solverVariable;
                                    SolverVariable currentEnd = widget.anchors[start + 1].solverVariable;
                                    EquationRow row = system.createRow();
                                    row.constant = 0.0F;

                                    // Equal weights, or a zero total, give both spans coefficients
                                    // 1 and -1, relating the previous span to the current one
                                    // one-to-one.
                                    if (totalWeight == 0.0F || weight == currentWeight) {
                                        row.backing.addVariable(previousBegin, 1.0F);
                                        row.backing.addVariable(previousEnd, -1.0F);
                                        row.backing.addVariable(currentEnd, 1.0F);
                                        row.backing.addVariable(currentBegin, -1.0F);
                                    } else if (weight == 0.0F) {
                                        row.backing.addVariable(previousBegin, 1.0F);
                                        row.backing.addVariable(previousEnd, -1.0F);
                                    } else if (currentWeight == 0.0F) {
                                        row.backing.addVariable(currentBegin, 1.0F);
                                        row.backing.addVariable(currentEnd, -1.0F);
                                    } else {
                                        // ratio reduces to weight / currentWeight. Example:
                                        // previous weight 2, current 1 and total 3 give
                                        // (2/3)/(1/3) = 2, so the row holds previousBegin -
                                        // previousEnd + 2·currentEnd - 2·currentBegin, relating
                                        // the previous span to twice the current span.
                                        float ratio = weight / totalWeight / (currentWeight / totalWeight);
                                        row.backing.addVariable(previousBegin, 1.0F);
                                        row.backing.addVariable(previousEnd, -1.0F);
                                        row.backing.addVariable(currentEnd, ratio);
                                        row.backing.addVariable(currentBegin, -ratio);
                                    }

                                    system.addRow(row);
                                }

                                // The current member becomes the reference for the next row;
                                // members with weight 0, and skipped members, never do.
                                firstCenter = widget;
                                weight = currentWeight;
                            }
                        }
                    }
                }

                // A single visible widget, or the apart style, is centered as one block between
                // the first widget's outer begin target and the end widget's outer end target,
                // using the head's bias; nothing is added unless both targets exist.
                if (chainFirst != null && (chainFirst == chainLast || isApart)) {
                    ConstraintAnchor startAnchor = firstAnchors[start];
                    ConstraintAnchor endAnchor = chainEnd.anchors[start + 1];
                    SolverVariable firstMin = (startAnchor.target != null) ? startAnchor.target.solverVariable : null;
                    SolverVariable lastMax = (endAnchor.target != null) ? endAnchor.target.solverVariable : null;
                    ConstraintAnchor firstAnchor = chainFirst.anchors[start];
                    ConstraintAnchor lastAnchor = (chainLast != null) ? chainLast.anchors[start + 1] : endAnchor;
                    if (firstMin != null && lastMax != null) {
                        float bias = (offset == 0) ? chainHead.horizontalBias : chainHead.verticalBias;
                        system.addCentering(firstAnchor.solverVariable, firstMin, firstAnchor.getMargin(), bias,
                                            lastMax, lastAnchor.solverVariable, lastAnchor.getMargin(), 7);
                    }
                } else {
                    if (isStart && chainFirst != null) {
                        int matchCount = chain.visibleCount;
                        // isChainChainSpread holds when every walked widget was counted as a
                        // match-constraint member. Example: three widgets, all default-0 match
                        // constraints, give visited 3 and visibleCount 3, so strength 8 is used
                        // instead of 5.
                        boolean isChainChainSpread = (matchCount > 0 && chain.visited == matchCount);
                        currentWidget = chainFirst;
                        ConstraintWidget previousVisibleWidget = currentWidget;
                        while (true) {
                            // previousAnchors is read before the null check; the loop ends once
                            // next becomes null and currentWidget runs off the chain.
                            ConstraintAnchor[] previousAnchors = previousVisibleWidget.anchors;
                            if (currentWidget == null) {
                                break;
                            }

                            ConstraintAnchor[] currentAnchors = currentWidget.anchors;
                            ConstraintWidget next = currentWidget.nextChainMembers[offset];
                            // Following widgets whose visibility is 8 are skipped, so next is the
                            // next visible chain member or null.
                            for (; next != null && next.visibility == 8; next = next.nextChainMembers[offset]) {
                            }

                            // Each visible widget that has a visible successor, and the last
                            // visible widget, is centered with bias 0.5 between what precedes it
                            // and what follows it.
                            if (next != null || currentWidget == chainLast) {
                                ConstraintAnchor currentAnchor = currentAnchors[start];
                                SolverVariable currentBegin = currentAnchor.solverVariable;
                                SolverVariable previousTarget = (currentAnchor.target != null) ? currentAnchor.target.solverVariable : null;
                                // After the first visible widget, the begin side attaches to the
                                // previous visible widget's end. The first one attaches to the
                                // chain's outer begin target, read from firstWidget, which differs
                                // from chainFirst when the leading widgets have visibility 8.
                                if (previousVisibleWidget != currentWidget) {
                                    previousTarget = previousAnchors[start + 1].solverVariable;
                                } else if (currentWidget == chainFirst) {
                                    ConstraintAnchor firstTarget = firstAnchors[start].target;
                                    previousTarget = (firstTarget != null) ? firstTarget.solverVariable : null;
                                }

                                int beginMargin = currentAnchor.getMargin();
                                int endMargin = currentAnchors[start + 1].getMargin();
                                ConstraintAnchor nextAnchor;
                                SolverVariable nextTarget;
                                // Without a visible successor, the end side uses the chain end
                                // widget's outer end target.
                                if (next != null) {
                                    nextAnchor = next.anchors[start];
                                    nextTarget = nextAnchor.solverVariable;
                                } else {
                                    nextAnchor = chainEnd.anchors[start + 1].target;
                                    nextTarget = (nextAnchor != null) ? nextAnchor.solverVariable : null;
                                }

                                SolverVariable currentEnd = currentAnchors[start + 1].solverVariable;
                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.getMargin();
                                }

                                // The inner margin is the previous widget's end margin plus this
                                // begin margin; the first and last visible widgets use only their
                                // own outer margin instead.
                                int totalMargin = previousAnchors[start + 1].getMargin() + beginMargin;
                                // Nothing is added for this widget if any of the four variables is
                                // missing.
                                if (currentBegin != null && previousTarget != null && nextTarget != null && currentEnd != null) {
                                    if (currentWidget == chainFirst) {
                                        totalMargin = chainFirst.anchors[start].getMargin();
                                    }

                                    if (currentWidget == chainLast) {
                                        endMargin = chainLast.anchors[start + 1].getMargin();
                                    }

                                    system.addCentering(currentBegin, previousTarget, totalMargin, 0.5F,
                                            nextTarget, currentEnd, endMargin, isChainChainSpread ? 8 : 5);
                                }
                            }

                            // Widgets whose visibility is 8 never become previousVisibleWidget.
                            if (currentWidget.visibility != 8) {
                                previousVisibleWidget = currentWidget;
                            }

                            currentWidget = next;
                        }
                    }

                    // Spread inside: only widgets strictly between the first and last visible ones
                    // are centered in this loop; the two ends are pinned to the outer targets
                    // after it.
                    if (isMiddle && chainFirst != null) {
                        int matchCount = chain.visibleCount;
                        boolean isChainChainSpread = (matchCount > 0 && chain.visited == matchCount);
                        ConstraintWidget previousVisibleWidget = chainFirst;
                        currentWidget = chainFirst;

                        while (true) {
                            ConstraintAnchor[] previousAnchors = previousVisibleWidget.anchors;
                            if (currentWidget == null) {
                                break;
                            }

                            ConstraintAnchor[] currentAnchors = currentWidget.anchors;
                            ConstraintWidget next = currentWidget.nextChainMembers[offset];
                            for (; next != null && next.visibility == 8; next = next.nextChainMembers[offset]) {
                            }

                            if (currentWidget != chainFirst && currentWidget != chainLast && next != null) {
                                // Clearing next when it is the last visible widget stops the loop
                                // after this widget, and the centering then uses chainLast's begin
                                // anchor and this widget's end anchor on the far side.
                                if (next == chainLast) {
                                    next = null;
                                }

                                ConstraintAnchor currentAnchor = currentAnchors[start];
                                SolverVariable currentBegin = currentAnchor.solverVariable;
                                SolverVariable previousEnd = previousAnchors[start + 1].solverVariable;
                                int beginMargin = currentAnchor.getMargin();
                                int endMargin = currentAnchors[start + 1].getMargin();

                                ConstraintAnchor nextAnchor;
                                SolverVariable nextBegin;
                                SolverVariable nextTarget;
                                if (next != null) {
                                    nextAnchor = next.anchors[start];
                                    nextBegin = nextAnchor.solverVariable;
                                    nextTarget = (nextAnchor.target != null) ? nextAnchor.target.solverVariable : null;
                                } else {
                                    nextAnchor = chainLast.anchors[start];
                                    nextBegin = (nextAnchor != null) ? nextAnchor.solverVariable : null;
                                    nextTarget = currentAnchors[start + 1].solverVariable;
                                }

                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.getMargin();
                                }

                                int totalMargin = previousAnchors[start + 1].getMargin() + beginMargin;
                                // Strength is 8 when every walked widget is a counted
                                // match-constraint member, and 4 otherwise.
                                int sourceStrength = isChainChainSpread ? 8 : 4;
                                if (currentBegin != null && previousEnd != null && nextBegin != null && nextTarget != null) {
                                    system.addCentering(currentBegin, previousEnd, totalMargin, 0.5F,
                                                        nextBegin, nextTarget, endMargin, sourceStrength);
                                }
                            }

                            if (currentWidget.visibility != 8) {
                                previousVisibleWidget = currentWidget;
                            }

                            currentWidget = next;
                        }

                        ConstraintAnchor firstAnchor = chainFirst.anchors[start];
                        ConstraintAnchor firstTarget = firstAnchors[start].target;
                        ConstraintAnchor lastAnchor = chainLast.anchors[start + 1];
                        ConstraintAnchor lastTarget = chainEnd.anchors[start + 1].target;

                        // The first visible widget's begin is tied to the chain's outer begin
                        // target plus its margin, with strength 5.
                        if (firstTarget != null) {
                            if (chainFirst != chainLast) {
                                system.addEquality(firstAnchor.solverVariable, firstTarget.solverVariable, firstAnchor.getMargin(), 5);
                            } else if (lastTarget != null) {
                                system.addCentering(firstAnchor.solverVariable, firstTarget.solverVariable, firstAnchor.getMargin(), 0.5F,
                                        lastAnchor.solverVariable, lastTarget.solverVariable, lastAnchor.getMargin(), 5);
                            }
                        }

                        // The last visible widget's end is tied to the chain end widget's outer
                        // end target minus its margin, with strength 5.
                        if (lastTarget != null && chainFirst != chainLast) {
                            system.addEquality(lastAnchor.solverVariable, lastTarget.solverVariable, -lastAnchor.getMargin(), 5);
                        }
                    }
                }

                // Center the visible part of a spread chain between its outer targets
                if ((isStart || isMiddle) && chainFirst != null && chainFirst != chainLast) {
                    ConstraintAnchor[] beginAnchors = chainFirst.anchors;
                    ConstraintAnchor begin = beginAnchors[start];
                    if (chainLast == null) {
                        chainLast = chainFirst;
                    }

                    ConstraintAnchor[] endAnchors = chainLast.anchors;
                    ConstraintAnchor end = endAnchors[start + 1];
                    SolverVariable beginTarget = (begin.target != null) ? begin.target.solverVariable : null;
                    SolverVariable endTarget = (end.target != null) ? end.target.solverVariable : null;

                    // When widgets trail the last visible one, the end target comes from the chain
                    // end widget instead of from the last visible widget.
                    if (chainEnd != chainLast) {
                        ConstraintAnchor chainEndTarget = chainEnd.anchors[start + 1].target;
                        endTarget = (chainEndTarget != null) ? chainEndTarget.solverVariable : null;
                    }

                    if (chainFirst == chainLast) {
                        end = beginAnchors[start + 1];
                    }

                    // Centering with bias 0.5 and strength 5 is added only if both outer targets
                    // exist, on top of the per-widget constraints above.
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = endAnchors[start + 1].getMargin();
                        system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F,
                                endTarget, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }
}
