/*
 * Keeps the variables of a goal row in an array ordered by id. Each variable carries nine strength
 * values, and the pivot is picked from these. findPivot compares the strength vectors from index 8
 * down and returns the smallest negative one. updateFromRow folds another row, scaled per
 * variable, into these values and then drops that row's pivot. The item field is shared scratch
 * that every method, toString included, points at the current variable before reading through it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Goal row that keeps its variables in an array and takes its pivot from their strength values.
 */
public final class PriorityGoalRow extends GoalRowBase {
    /**
     * Number of live entries at the front of heap; slots from size onward are not read.
     */
    public int size;
    /**
     * Variables of the row, kept in ascending id order by addVariable.
     */
    public SolverVariable[] heap;
    /**
     * Scratch array used only while heap is re-sorted in addVariable.
     */
    public SolverVariable[] heapCopy;
    /**
     * Scratch view whose variable field is repointed before each read; updateFromRow also casts
     * its goal to PriorityGoalRow.
     */
    public ItemModel item;

    public PriorityGoalRow(GraphemeIndexer cache) { super(cache); }

    @Override
    public final boolean isEmpty() { return size == 0; }

    /**
     * Returns null when every variable is rejected or none has a negative leading strength.
     * Otherwise it returns the variable with the smallest vector.
     */
    @Override
    public final SolverVariable findPivot(boolean[] rejectedItems) {
        int bestId = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable first = heap[i];
            // rejectedItems is indexed by variable id, so its length must exceed the largest id
            // present.
            if (rejectedItems[first.id]) {
                continue;
            }
            item.variable = first;
            if (bestId == -1) {
                // the first candidate must be negative: its highest non-zero strength is below zero
                boolean isNegative = false;
                // Index 8 is read first and so has the highest priority. An all-zero vector is not
                // negative and cannot start the search.
                for (int j = 8; j >= 0; j--) {
                    float value = ((SolverVariable) item.variable).values[j];
                    if (value > 0) {
                        break;
                    }
                    if (value < 0) {
                        isNegative = true;
                        break;
                    }
                }
                if (isNegative) {
                    bestId = i;
                }
            } else {
                // later candidates replace the best one when their highest differing strength is smaller
                SolverVariable best = heap[bestId];
                // Example: best has -1 at index 7 and 0 at index 8. A candidate with -0.5 at index
                // 8 differs first at index 8, where -0.5 < 0, so it becomes the best.
                boolean isSmaller = false;
                for (int j = 8; j >= 0; j--) {
                    float comparedValue = best.values[j];
                    float value = ((SolverVariable) item.variable).values[j];
                    // Equal strengths move on to the next lower index. The first difference
                    // decides, and a tie on all nine keeps the earlier best.
                    if (value == comparedValue) {
                        continue;
                    }
                    if (value < comparedValue) {
                        isSmaller = true;
                    }
                    break;
                }
                if (isSmaller) {
                    bestId = i;
                }
            }
        }
        // Null here means no eligible negative candidate was found.
        if (bestId == -1) {
            return null;
        }
        return heap[bestId];
    }

    /**
     * For each variable of goalRow with coefficient value, adds pivot strengths times value to
     * that variable's strengths, and adds goalRow.constant times value to this row's constant. The
     * pivot is removed at the end.
     */
    @Override
    public final void updateFromRow(LinearSystem system, GoalRowBase goalRow, boolean removeFromDefinition) {
        SolverVariable pivotV = goalRow.pivot;
        // With no pivot, the row is left unchanged.
        if (pivotV == null) {
            return;
        }
        float[] pivotVArray = pivotV.values;
        VariableSet currentVariables = goalRow.variables;
        int s = currentVariables.sizeOf();
        for (int i = 0; i < s; i++) {
            SolverVariable v = currentVariables.variableAt(i);
            float value = currentVariables.valueAt(i);
            item.variable = v;
            // we need to add the values directly into the goal
            if (v.inGoal) {
                // if it is inside the goal, than update the values directly
                boolean valuesAreZero = true;
                // Example: pivot strength 2, coefficient -0.5 and existing value 1 give 1 + (2 ×
                // -0.5) = 0, which is stored as 0 and leaves valuesAreZero true for that index.
                for (int j = 0; j < 9; j++) {
                    float value_pivot = pivotVArray[j];
                    float[] values = ((SolverVariable) item.variable).values;
                    float value_row_goal = values[j];
                    float addingValue = value_pivot * value;
                    float sum = value_row_goal + addingValue;
                    values[j] = sum;
                    // Sums within 0.0001 of zero are snapped to exactly 0, so rounding residue
                    // neither survives nor keeps the variable counted as non-zero.
                    if (Math.abs(sum) < 0.0001F) {
                        ((SolverVariable) item.variable).values[j] = 0;
                    } else {
                        valuesAreZero = false;
                    }
                }
                // if all values are zero remove it from the goal
                if (valuesAreZero) {
                    ((PriorityGoalRow) item.goal).removeVariable((SolverVariable) item.variable);
                }
            } else {
                // we just add it to the goal
                for (int j = 0; j < 9; j++) {
                    // The variable is not yet in the goal, so its values are overwritten rather
                    // than added to. Each becomes pivot strength times coefficient, or 0 where the
                    // pivot strength is 0.
                    float value_pivot = pivotVArray[j];
                    if (value_pivot != 0) {
                        float value_added = pivotVArray[j] * value;
                        if (Math.abs(value_added) < 0.0001F) {
                            value_added = 0;
                        }
                        ((SolverVariable) item.variable).values[j] = value_added;
                    } else {
                        ((SolverVariable) item.variable).values[j] = 0;
                    }
                }
                // addVariable keeps heap ordered by id and marks v as being in the goal.
                addVariable(v);
            }
            // Runs once per variable of goalRow, so the constant gains goalRow.constant times the
            // sum of all coefficients.
            constant += goalRow.constant * value;

        }
        // Done last, after every variable has been folded in. If the pivot is not in heap, this
        // does nothing.
        removeVariable(pivotV);
    }

    /**
     * Appends v and re-sorts by ascending id only when v's id is below the previous last id, so
     * in-order appends skip the sort. Example: ids [2,5] plus 3 give [2,5,3]; since 5 > 3, heap is
     * sorted to [2,3,5].
     */
    public final void addVariable(SolverVariable v) {
        // Grows by doubling when full, which needs heap to start with a non-zero length.
        if (size + 1 > heap.length) {
            heap = Arrays.copyOf(heap, heap.length * 2);
            // Sized from the already grown heap, so heapCopy has room for every live entry during
            // the copy below.
            heapCopy = Arrays.copyOf(heap, heap.length * 2);
        }
        heap[size] = v;
        size += 1;
        if (size > 1 && heap[size - 2].id > v.id) {
            for (int i = 0; i < size; i++) {
                heapCopy[i] = heap[i];
            }
            Arrays.sort(heapCopy, 0, size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable o1, SolverVariable o2) {
                    return o1.id - o2.id;
                }
            });
            for (int i = 0; i < size; i++) {
                heap[i] = heapCopy[i];
            }
        }
        // Marks membership and registers this row with v.
        v.inGoal = true;
        v.addToGoal(this);
    }

    /**
     * Finds v by reference, shifts the later entries left by one so id order holds, and clears
     * inGoal. If v is absent, nothing changes, inGoal included.
     */
    public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < size; i++) {
            if (heap[i] == v) {
                for (int j = i; j < size - 1; j++) {
                    heap[j] = heap[j + 1];
                }
                size--;
                v.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Prints the constant, then each variable through the shared item view.
        String result = " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i++) {
            item.variable = heap[i];
            result += item + " ";
        }
        return result;
    }
}
