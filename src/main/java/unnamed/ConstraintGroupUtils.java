/*
 * Groups constraint widgets into WidgetGroups per orientation, where 0 means horizontal and any
 * other value vertical. findOrCreateWidgetGroup places a widget in a group, merging or creating
 * groups as needed, stamps the group id on the widget and walks its anchors' dependents through
 * findDependents with the same group and list. hasFlexibleSize is a separate check over parent and
 * widget measure states.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintGroupUtils {
    /**
     * A group id of -1 means the widget has no group yet in that orientation; groups is searched
     * and changed in place, and the returned group is the one the widget ends up in.
     */
    public static WidgetGroup findOrCreateWidgetGroup(ConstraintWidget constraintWidget, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        int groupId = orientation == 0 ? constraintWidget.horizontalGroup : constraintWidget.verticalGroup;
        int other = 0;
        // Widget already sits in another group: the passed group is merged into it and dropped
        // from the list; if no listed group has that id, the passed group is kept.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int index = 0; index < groups.size(); index++) {
                WidgetGroup candidate = groups.get(index);
                if (candidate.id == groupId) {
                    if (group != null) {
                        group.moveTo(orientation, candidate);
                        groups.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // Widget already belongs to the passed group, so nothing changes.
            return group;
        }
        if (group == null) {
            if (constraintWidget instanceof WidgetGroupBase) {
                WidgetGroupBase widgetGroupBase = (WidgetGroupBase) constraintWidget;
                int index = 0;
                int childGroupId;
                // Take the group of the first child that already belongs to one
                while (true) {
                    if (index < widgetGroupBase.widgetsCount) {
                        ConstraintWidget child = widgetGroupBase.widgets[index];
                        if (orientation == 0 && (childGroupId = child.horizontalGroup) != -1) {
                            break;
                        } else if (orientation == 1 && (childGroupId = child.verticalGroup) != -1) {
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        // No child has a group in this orientation.
                        childGroupId = -1;
                        break;
                    }
                }
                if (childGroupId != -1) {
                    for (int position = 0; position < groups.size(); position++) {
                        WidgetGroup candidate = groups.get(position);
                        if (candidate.id == childGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                WidgetGroup newGroup = new WidgetGroup();
                newGroup.widgets = new ArrayList<>();
                newGroup.results = null;
                newGroup.targetGroupId = -1;
                // The static counter gives each new group the next id, e.g. count 5 yields id 5
                // and leaves count at 6.
                int nextId = WidgetGroup.count;
                WidgetGroup.count = nextId + 1;
                newGroup.id = nextId;
                newGroup.orientation = orientation;
                group = newGroup;
            }
            groups.add(group);
        }
        ArrayList<ConstraintWidget> widgets = group.widgets;
        // Returning for an existing member prevents a duplicate entry and stops the dependent walk
        // from running again for it.
        if (widgets.contains(constraintWidget)) {
            return group;
        }
        widgets.add(constraintWidget);
        if (constraintWidget instanceof SolverAnchorWidget) {
            SolverAnchorWidget solverAnchorWidget = (SolverAnchorWidget) constraintWidget;
            // The anchor walks the axis opposite the widget's own orientation field: orientation 0
            // walks 1, anything else walks 0.
            solverAnchorWidget.anchor.findDependents(solverAnchorWidget.orientation == 0 ? 1 : other, group, groups);
        }
        int id = group.id;
        // Horizontal walks left and right; vertical walks top, baseline and bottom; both then walk
        // center.
        if (orientation == 0) {
            constraintWidget.horizontalGroup = id;
            constraintWidget.left.findDependents(orientation, group, groups);
            constraintWidget.right.findDependents(orientation, group, groups);
        } else {
            constraintWidget.verticalGroup = id;
            constraintWidget.top.findDependents(orientation, group, groups);
            constraintWidget.baseline.findDependents(orientation, group, groups);
            constraintWidget.bottom.findDependents(orientation, group, groups);
        }
        constraintWidget.center.findDependents(orientation, group, groups);
        return group;
    }

    /**
     * True when either axis is FIXED, WRAP_CONTENT, or MATCH_PARENT under a parent not in
     * WRAP_CONTENT; for example MATCH_PARENT on both axes inside a parent that is WRAP_CONTENT on
     * both returns false.
     */
    public static boolean hasFlexibleSize(ConstraintWidget.WidgetMeasureState parentHorizontal, ConstraintWidget.WidgetMeasureState parentVertical, ConstraintWidget.WidgetMeasureState widgetHorizontal, ConstraintWidget.WidgetMeasureState widgetVertical) {
        ConstraintWidget.WidgetMeasureState matchParent = ConstraintWidget.WidgetMeasureState.MATCH_PARENT;
        ConstraintWidget.WidgetMeasureState wrapContent = ConstraintWidget.WidgetMeasureState.WRAP_CONTENT;
        ConstraintWidget.WidgetMeasureState fixed = ConstraintWidget.WidgetMeasureState.FIXED;
        boolean vertical = false;
        boolean horizontal = widgetHorizontal == fixed || widgetHorizontal == wrapContent || (widgetHorizontal == matchParent && parentHorizontal != wrapContent);
        if (widgetVertical == fixed || widgetVertical == wrapContent || (widgetVertical == matchParent && parentVertical != wrapContent)) {
            vertical = true;
        }
        return horizontal || vertical;
    }
}
