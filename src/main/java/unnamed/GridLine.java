/*
 * Describes one line of grid cells. The constructor derives the widest cell span and the span
 * including spacing, and layoutChildren places each cell at an offset taken from sizes.
 */
package unnamed;

import java.util.List;

public final class GridLine {
   public final int columns;
   public final GridCell[] cells;
   public final PendingPostQueue sizes;
   public final List weights;
   public final int spacing;
   public final int maxSpan;
   public final int totalSpan;

   public GridLine(int columns, GridCell[] cells, PendingPostQueue sizes, List weights, int spacing) {
      this.columns = columns;
      this.cells = cells;
      this.sizes = sizes;
      this.weights = weights;
      this.spacing = spacing;
      int minimum = 0;
      int max = 0;
      for (GridCell cell : cells) {
         max = Math.max(max, cell.span);
      }
      this.maxSpan = max;
      // Spacing can be negative, so a negative sum falls back to 0: a max span of 40 with spacing
      // -50 gives 0, and with no cells the max span is 0.
      int total = this.maxSpan + this.spacing;
      this.totalSpan = total >= 0 ? total : minimum;
   }

   /**
    * Cell i is laid out at sizes.values[start], where start is the sum of the truncated weights of
    * the cells before it. Weights 2 and 1 use indices 0 then 2, so weights needs an entry per
    * cell. The same array is returned.
    */
   public final GridCell[] layoutChildren(int position, int width, int height) {
      GridCell[] cells = this.cells;
      int index = 0;
      int start = 0;
      for (GridCell cell : cells) {
         int span = (int) ((SpanWeight) this.weights.get(index)).weight;
         cell.layout(position, ((int[]) this.sizes.values)[start], width, height, this.columns, start);
         start += span;
         index++;
      }
      return cells;
   }
}
