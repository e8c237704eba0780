package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two node wrappers chosen by mode. Mode 0 measures with a column policy and passes
 * ColumnContent.a and 6 to content. Other modes pass only the composer and 0.
 */
public final class AnimatedContentLambda implements Function2 {
    public final int mode;
    public final fz1 action;

    public AnimatedContentLambda(fz1 content, int i) {
        this.mode = i;
        this.action = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = uuc.a;
        Modifier2 modifier2 = Modifier3.a;
        fz1 content = this.action;
        switch (i) {
            case 0:
                p02 composer = (p02) obj;
                int intValue = ((Number) obj2).intValue();
                w02 composerImpl = (w02) composer;
                // The body is skipped when O returns false, which can only happen when the two low
                // flag bits equal 2.
                if (composerImpl.O(intValue & 1, (intValue & 3) != 2)) {
                    ColumnPolicy measurePolicy = ColumnPolicies.a(PreconditionChecks.c, PaidKey.o, composerImpl, 0);
                    int compositeKeyHash = LiveRoomUtils.I(composerImpl);
                    up9 localMap = composerImpl.l();
                    Modifier2 materialized = FetchHandler.z0(composerImpl, modifier2);
                    AppDefaults.DEFAULT_HOLDER.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.b;
                    // Each path that starts a node here reaches p(true) before returning. Keep
                    // that pairing.
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.g, measurePolicy);
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.f, localMap);
                    NodeKeySetter keySetter = ComposeNodeKeys.j;
                    // The key setter runs only when S is set or the remembered value differs from
                    // the hash.
                    if (composerImpl.S || !g06.F(composerImpl.L(), compositeKeyHash)) {
                        StringBuilders.o(compositeKeyHash, composerImpl, compositeKeyHash, keySetter);
                    }
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.d, materialized);
                    // content receives the column scope and 6 unchanged. The content must accept
                    // that scope.
                    content.invoke(ColumnContent.a, composerImpl, 6);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return unit;
            default:
                p02 composer2 = (p02) obj;
                int intValue2 = ((Number) obj2).intValue();
                w02 composerImpl2 = (w02) composer2;
                if (composerImpl2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    dx7 measurePolicy2 = vt0.d(PaidKey.c, false);
                    int compositeKeyHash2 = LiveRoomUtils.I(composerImpl2);
                    up9 localMap2 = composerImpl2.l();
                    Modifier2 materialized2 = FetchHandler.z0(composerImpl2, modifier2);
                    AppDefaults.DEFAULT_HOLDER.getClass();
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeKeys.b;
                    composerImpl2.b0();
                    if (composerImpl2.S) {
                        composerImpl2.k(composeNodeFactory2);
                    } else {
                        composerImpl2.k0();
                    }
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.g, measurePolicy2);
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.f, localMap2);
                    NodeKeySetter keySetter2 = ComposeNodeKeys.j;
                    if (composerImpl2.S || !g06.F(composerImpl2.L(), compositeKeyHash2)) {
                        StringBuilders.o(compositeKeyHash2, composerImpl2, compositeKeyHash2, keySetter2);
                    }
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.d, materialized2);
                    // No scope is passed here. content is called with just the composer and 0.
                    content.invoke(composerImpl2, 0);
                    composerImpl2.p(true);
                } else {
                    // When skipped, R() runs and nothing is emitted.
                    composerImpl2.R();
                }
                return unit;
        }
    }
}
