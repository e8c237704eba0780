/*
 * A one-argument function over a ShowableHost that ignores its argument. Kind 0 shows the host and
 * returns a new HostAction of kind 2 for it. Other kinds run the host's action only while its
 * settings are enabled, and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowAction extends LambdaBase implements Function1 {
    public final int kind;
    public final ShowableHost host;

    public ShowAction(ShowableHost host, int i) {
        super(1);
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ShowableHost host = this.host;
        switch (i) {
            case 0:
                host.show();
                return new HostAction(host, 2);
            default:
                if (host.settings.enabled) {
                    host.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
