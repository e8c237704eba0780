/*
 * A Function0 that returns the ProvidedValue it was built with; both switch branches return the
 * same value, so id never changes the result.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public final class ValueGetter extends LambdaBase implements Function0 {
    public final ProvidedValue value;
    public final int id;

    public ValueGetter(ProvidedValue value, int id) {
        super(0);
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
