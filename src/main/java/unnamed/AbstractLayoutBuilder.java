/*
 * Abstract an6 subclass that settles three overrides: n only null-checks its descriptor, p returns
 * null, and s wraps the given pieces into a new wm6.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AbstractLayoutBuilder extends an6 {
    public AbstractLayoutBuilder(qr1 context, nm6 container) {
        super(context, container);
    }

    @Override
    public void n(fy8 descriptor, ArrayList arrayList) {
        // Throws NullPointerException for a null descriptor; the list is never read.
        descriptor.getClass();
    }

    @Override
    public final xk6 p() {
        return null;
    }

    @Override
    public final wm6 s(aja method, ArrayList arrayList, ch6 returnType, List list) {
        // method is only null-checked. CollectionsKt.emptyList() always fills the last argument.
        method.getClass();
        return new wm6(returnType, list, arrayList, CollectionsKt.emptyList());
    }
}
