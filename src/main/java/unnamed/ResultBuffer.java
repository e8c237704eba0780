package unnamed;

import java.util.ArrayList;

/**
 * Plain mutable holder: two status flags, one value and an entry list.
 */
public final class ResultBuffer {
    public boolean complete;
    public boolean failed;
    public Object value;
    public final ArrayList entries = new ArrayList();
}
