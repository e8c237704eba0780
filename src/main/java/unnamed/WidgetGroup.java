/*
 * Groups layout widgets by orientation and measures them with an EquationSystem. linkGroups merges
 * a group into any group whose id matches its linkedId and removes the group from the list once it
 * is empty. measure clears the system, adds the container and every widget, applies chains for the
 * pass and minimizes. It then builds one result per widget and returns the container's span for
 * that pass. mergeInto copies widgets into another group and retags each widget with that group's
 * id for the orientation.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WidgetGroup {
    public static int idCounter;
    public int id;
    public int orientation;
    /**
     * -1 means the group is linked to no other group.
     */
    public int linkedId;
    public ArrayList widgets;
    public ArrayList solutions;

    public final void linkGroups(ArrayList dimensions) {
        int widgetsSize = this.widgets.size();
        int linkedId = this.linkedId;

        // Every group in the list with a matching id receives the widgets, not only the first.
        if (linkedId != -1 && widgetsSize > 0) {
            for (int i = 0; i < dimensions.size(); i++) {
                WidgetGroup other = (WidgetGroup) dimensions.get(i);
                if (linkedId == other.id) {
                    mergeInto(this.orientation, other);
                }
            }
        }

        if (widgetsSize == 0) {
            // Only a group with no widgets removes itself; a linked group with widgets stays in
            // the list.
            dimensions.remove(this);
        }
    }

    /**
     * Pass 0 measures horizontally and pass 1 vertically; the system is left reset when the method
     * returns.
     */
    public final int measure(EquationSystem dimension, int pass) {
        ArrayList widgets = this.widgets;
        int count = widgets.size();
        int j = 0;

        // An empty group returns 0 without touching the solver.
        if (count == 0) {
            return 0;
        }

        // The container is the first widget's parent, so every widget in the group is expected to
        // share that parent.
        LayoutWidgetContainer container = (LayoutWidgetContainer) ((LayoutWidget) widgets.get(0)).parent;
        dimension.reset();
        container.addToSolver(dimension, false);

        for (int i = 0; i < widgets.size(); i++) {
            ((LayoutWidget) widgets.get(i)).addToSolver(dimension, false);
        }

        // Chains are applied only for the pass's own orientation, and only when the container has
        // chains in it.
        if (pass == 0 && container.horizontalChainCount > 0) {
            PreconditionChecks.applyChains(container, dimension, widgets, 0);
        }
        if (pass == 1 && container.verticalChainCount > 0) {
            PreconditionChecks.applyChains(container, dimension, widgets, 1);
        }

        try {
            // An exception from minimize is printed and measurement goes on with whatever values
            // the system holds.
            dimension.minimize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Replaced on each call, so it holds one result per widget from the latest pass only.
        this.solutions = new ArrayList<>();
        for (; j < widgets.size(); j++) {
            LayoutWidget widget = (LayoutWidget) widgets.get(j);
            GroupMeasureResult result = new GroupMeasureResult();
            new WeakReference<>(widget);
            EquationSystem.objectValue(widget.left);
            EquationSystem.objectValue(widget.top);
            EquationSystem.objectValue(widget.right);
            EquationSystem.objectValue(widget.bottom);
            EquationSystem.objectValue(widget.baseline);
            this.solutions.add(result);
        }

        int start;
        int end;
        if (pass == 0) {
            start = EquationSystem.objectValue(container.left);
            end = EquationSystem.objectValue(container.right);
            dimension.reset();
        } else {
            start = EquationSystem.objectValue(container.top);
            end = EquationSystem.objectValue(container.bottom);
            dimension.reset();
        }

        // For example, container left 10 and right 250 in pass 0 give 240.
        return end - start;
    }

    public final void mergeInto(int orientation, WidgetGroup group) {
        int widgetMapId = group.id;
        for (LayoutWidget widget : (ArrayList<LayoutWidget>) this.widgets) {
            ArrayList groupWidgets = group.widgets;
            // The contains check keeps a widget from appearing twice in the target group.
            if (!groupWidgets.contains(widget)) {
                groupWidgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroup = widgetMapId;
            } else {
                widget.verticalGroup = widgetMapId;
            }
        }
        // Points this group at the target, so later linking follows it.
        this.linkedId = widgetMapId;
    }

    /**
     * Labels orientation 0, 1 and 2 as Horizontal, Vertical and Both, and any other value as
     * Unknown. It lists each widget's debugName after a space and ends with " >".
     */
    @Override
    public final String toString() {
        int orientation = this.orientation;
        String out = StringConcat.appendAndGet(this.id, "] <",
                new StringBuilder().append(orientation == 0 ? "Horizontal" : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown").append(" ["));
        for (LayoutWidget widget : (ArrayList<LayoutWidget>) this.widgets) {
            out = StringBuilders.concat(out, " ").append(widget.debugName).toString();
        }
        return out.concat(" >");
    }

}
