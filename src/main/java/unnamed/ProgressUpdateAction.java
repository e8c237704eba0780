/*
 * No-argument callback bound to an indication node. Kind 0 brings the node's delegate in line with
 * the current indication configuration. With no configuration it removes the delegate. With a
 * configuration but no delegate it creates one from the node's interaction source, bounded flag
 * and radius. Any other kind reads the configuration and returns the fixed fallback value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressUpdateAction implements Function0 {
    public final int kind;
    public final DelegatingIndicationNode node;

    public ProgressUpdateAction(DelegatingIndicationNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DelegatingIndicationNode node = this.node;
        switch (kind) {
            case 0:
                {
                    IndicationConfig config =
                            (IndicationConfig) NodeLocalAccess.currentValueOf(node, IndicationLocals.current);
                    IndicationDelegateNode delegate = node.indicationDelegate;
                    if (config == null) {
                        // No configuration: drop the current delegate
                        if (delegate != null) {
                            node.undelegate(delegate);
                        }
                        node.indicationDelegate = null;
                    } else if (delegate == null) {
                        IndicationValueProvider valueProvider = new IndicationValueProvider(node, 0);
                        // The new delegate gets a kind-1 instance of this class, which returns the
                        // fallback value when called.
                        ProgressUpdateAction action = new ProgressUpdateAction(node, 1);
                        InteractionSourceHolder interactionSource = node.interactionSource;
                        boolean bounded = node.bounded;
                        float radius = node.radius;
                        DefaultIndicationValue defaultValue = IndicationDefaults.value;
                        IndicationDelegateNode created =
                                new IndicationDelegateNode(interactionSource, bounded, radius, valueProvider, action);
                        // The delegate is both attached and stored, so a later call with no
                        // configuration can undelegate it.
                        node.delegate(created);
                        node.indicationDelegate = created;
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    IndicationConfig config =
                            (IndicationConfig) NodeLocalAccess.currentValueOf(node, IndicationLocals.current);
                    return StaticDefaults.fallback;
                }
        }
    }
}
