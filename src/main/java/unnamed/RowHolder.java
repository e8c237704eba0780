package unnamed;

/**
 * A list listener that keeps the row it was last told of (setRow before the row's tap is handed
 * on). The tag lists' RowPositionHolder and the user rows' RowPropertyOwner hold it.
 */
public interface RowHolder {
    int getRow();

    void setRow(int row);
}
