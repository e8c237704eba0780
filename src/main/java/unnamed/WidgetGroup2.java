/*
 * Layout widget that keeps child widgets in a growable array. Children are appended with
 * addWidget, can be added to another group's widget list and passed on to addToGroup, and are
 * rebuilt during copy by mapping each source child through the given map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup2
extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount = 0;

    public final void addWidget(LayoutWidget widget) {
        // Self and null are skipped, so copy leaves out any child that is missing from the map.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        int n10 = this.widgetCount + 1;
        LayoutWidget[] current = this.widgets;
        // Capacity doubles when the array is full, so the fifth widget grows it from 4 to 8.
        if (n10 > current.length) {
            this.widgets = Arrays.copyOf(current, current.length * 2);
        }
        current = this.widgets;
        n10 = this.widgetCount;
        current[n10] = widget;
        this.widgetCount = n10 + 1;
    }

    public final void addChildren(int orientation, WidgetGroup group, ArrayList list) {
        int n11;
        for (n11 = 0; n11 < this.widgetCount; ++n11) {
            LayoutWidget widget = this.widgets[n11];
            ArrayList groupWidgets = group.widgets;
            // The first loop adds the children to the group's list without duplicates, and the
            // second loop passes each child to addToGroup.
            if (groupWidgets.contains(widget)) continue;
            groupWidgets.add(widget);
        }
        for (n11 = 0; n11 < this.widgetCount; ++n11) {
            FetchHandler.addToGroup(this.widgets[n11], orientation, list, group);
        }
    }

    public void reset() {
    }

    @Override
    public void copy(LayoutWidget source, HashMap map) {
        super.copy(source, map);
        WidgetGroup2 group = (WidgetGroup2) source;
        // The count is reset first so that the copy replaces the children instead of appending to
        // them.
        this.widgetCount = 0;
        int n10 = group.widgetCount;
        for (int i2 = 0; i2 < n10; ++i2) {
            this.addWidget((LayoutWidget) map.get(group.widgets[i2]));
        }
    }
}
