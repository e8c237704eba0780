package unnamed;

import kotlin.reflect.KProperty;

/**
 * A plain property delegate (RankingUserProfile's moviePostsCount): holds the value in {@code a}
 * and notifies no binding field when it is set.
 */
public final class a6 implements PropertyDelegate {
    public Object a;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return this.a;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        this.a = value;
    }
}
