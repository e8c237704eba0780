/*
 * Function1 whose kind field selects one of several unrelated single-argument conversions in
 * invoke: reading a number, building a ColorValue, testing for a team item, making a NodeName,
 * running a stored factory, passing a Payload through, or checking an ItemKey against an ignored
 * type. Constants exist for kinds 0 to 3; the rest come only from the constructor.
 */
package unnamed;

import tv.quasalia.widget.TeamRankingListView;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public static final SwitchFunction KIND_DEFAULT = new SwitchFunction(0);
    public static final SwitchFunction KIND_NUMBER = new SwitchFunction(1);
    public static final SwitchFunction KIND_LONG = new SwitchFunction(2);
    public static final SwitchFunction KIND_TYPE_CHECK = new SwitchFunction(3);
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Cases 0 and 1 return null after the cast and intValue call, so a null or non-Number
            // argument fails.
            case 0:
                ((Number) obj).intValue();
                return null;
            case 1:
                ((Number) obj).intValue();
                return null;
            case 2: {
                // Boolean.FALSE maps to the default color; any other value must be an Integer,
                // converted to a long for the color.
                if (ValueChecks.areEqual(obj, Boolean.FALSE)) {
                    return new ColorValue(ColorValue.DEFAULT_VALUE);
                }
                long longValue = ActionHandler.toLongValue((Integer) obj);
                return new ColorValue(longValue);
            }
            case 3:
                return Boolean.valueOf(obj instanceof TeamRankingListView.Item.Team);
            case 4:
                return NodeName.identifier((String) obj);
            case 5:
                return ((PendingValue) obj).factory.invoke();
            case 6:
                // Cases 6 and 7 return the argument itself, typed as Payload.
                return (Payload) obj;
            case 7:
                return (Payload) obj;
            default: {
                ItemKey name = (ItemKey) obj;
                Boolean result = null;
                if (name != null) {
                    // True unless the key equals IGNORED_TYPE; a null key goes to
                    // throwIllegalArgument.
                    result = Boolean.valueOf(!name.equals(TypeConstants.IGNORED_TYPE));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                }
                return result;
            }
        }
    }
}
