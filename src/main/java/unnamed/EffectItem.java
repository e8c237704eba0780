package unnamed;

import com.tencent.xmagic.XmagicProperty;
import java.util.ArrayList;

/**
 * One entry of a beauty-effect panel: its effect property (null for a group header) and, for a
 * group, the entries under it.
 */
public final class EffectItem {
    public XmagicProperty property;
    public ArrayList children;
}
