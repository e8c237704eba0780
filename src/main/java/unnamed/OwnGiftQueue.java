package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;

/**
 * The live room's hold on the viewer's own gifts (CompositeHelper kind 28's role): an own gift is
 * shown after a delay posted on handler, unless its purchase id was taken out of delegate first
 * (then it is consumed once and not shown again); target is the gift event handler that shows it.
 */
public final class OwnGiftQueue {
    public final HashSet<Object> delegate = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object target;
}
