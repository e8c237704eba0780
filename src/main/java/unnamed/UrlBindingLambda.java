/*
 * A no-argument function that resolves one member of the captured pair through UrlResolver: kind 0
 * uses second, and any other kind uses first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
public final class UrlBindingLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final ObjectPair pair;

    public UrlBindingLambda(ObjectPair pair, int kind) {
        super(0);
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UrlResolver.INSTANCE.resolve(this.pair.second);
            default:
                return UrlResolver.INSTANCE.resolve(this.pair.first);
        }
    }
}
