package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One mapping function class for several LiveData maps (R8 merged them); kind picks the mapping.
 * Kind 5 (BeautySettingsViewModel's beautyLabelLive): a MakeUpMode to its label's string id.
 */
public final class ValueMapper implements Function1<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return ((MakeUpMode) value).getLabelResId();
    }
}
