/*
 * Maps syntax kind ordinals to switch cases: PROTO3 gets 1, and other kinds stay 0, as does PROTO3
 * if its constant is missing at run time.
 */
package unnamed;

public abstract class ProtoSyntaxMapping {
    // Switch table indexed by syntax ordinal
    static final int[] $SwitchMap$com$google$protobuf$ProtoSyntax = new int[ProtoSyntaxKind.values().length];

    static {
        try {
            $SwitchMap$com$google$protobuf$ProtoSyntax[ProtoSyntaxKind.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
