package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyProviderFunction extends LambdaBase implements Function0 {
    public final int mode;
    public final ProviderOwner owner;

    public LazyProviderFunction(ProviderOwner providerOwner, int i) {
        super(0);
        this.mode = i;
        this.owner = providerOwner;
    }

    /**
     * Nothing is cached here. Mode 0 builds a new wrapper on each call, and other modes call
     * createValue on each call.
     */
    @Override
    public final Object invoke() {
        int i = this.mode;
        ProviderOwner providerOwner = this.owner;
        switch (i) {
            case 0:
                return new LazyFunctionWrapper(providerOwner);
            default:
                return providerOwner.createValue();
        }
    }
}
