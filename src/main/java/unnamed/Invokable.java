package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kind-switch holders such as BgmPickerCallback): Kotlin's Function1 under the name this code gives it. */
public interface Invokable extends Function1<Object, Object> {
}
