/*
 * Adapts one k2.a callback to two different static handlers chosen at construction. The
 * constructor taking an l target fixes type 0 and forwards to l.c, and the one taking an m target
 * fixes type 1 and forwards to m.a. Each passes the stored sdk and payload along with the
 * callback's source and result.
 */
package unnamed;

import java.util.List;

public final class AdCallbackAction implements com.applovin.impl.k2.a {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ com.applovin.impl.g3 target;
    public final /* synthetic */ com.applovin.impl.sdk.j sdk;

    public AdCallbackAction(com.applovin.impl.l target, com.applovin.impl.sdk.j sdk, com.applovin.impl.j payload) {
        this.type = 0;
        this.target = target;
        this.sdk = sdk;
        this.payload = payload;
    }

    @Override
    public final void a(com.applovin.impl.d2 source, com.applovin.impl.j2 result) {
        int type = this.type;
        com.applovin.impl.sdk.j sdk = this.sdk;
        Object obj = this.payload;
        com.applovin.impl.g3 target = this.target;
        // Fields are stored under common supertypes, so each branch casts them back; any type
        // other than 0 takes the m branch.
        switch (type) {
            case 0:
                com.applovin.impl.l lTarget = (com.applovin.impl.l) target;
                com.applovin.impl.l.c(lTarget, sdk, (com.applovin.impl.j) obj, source, result);
                return;
            default:
                com.applovin.impl.m mTarget = (com.applovin.impl.m) target;
                com.applovin.impl.m.a(mTarget, (List) obj, sdk, source, result);
                return;
        }
    }

    public AdCallbackAction(com.applovin.impl.m target, List list, com.applovin.impl.sdk.j sdk) {
        this.type = 1;
        this.target = target;
        this.payload = list;
        this.sdk = sdk;
    }
}
