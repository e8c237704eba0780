/*
 * Function reference to the ViewHandle constructor: invoke casts its argument to View and returns
 * a new ViewHandle around it, and INSTANCE is the shared reference.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ViewWrapperFactory extends FunctionRef implements Function1 {
    public static final ViewWrapperFactory INSTANCE = new ViewWrapperFactory(1, ViewHandle.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        return new ViewHandle(p0);
    }
}
