/*
 * Builds an encodable pair of a field-type identifier and field parameters. The parameters are
 * degree m followed by either a trinomial basis with one k or a pentanomial basis with three k
 * values. toValue emits the identifier and then those parameters as a sequence.
 */
package unnamed;

public final class PolicyChain extends EncodableObject implements SignatureConstants {
    public AbstractValue chain;
    public ObjectIdentifier policy;

    @Override
    public final AbstractValue toValue() {
        MultiTypeHolder elements = new MultiTypeHolder(1);
        elements.addItem(this.policy);
        elements.addItem(this.chain);
        return new ItemSequence(elements);
    }

    public PolicyChain(int m, int k1, int k2, int k3) {
        this.policy = SignatureConstants.FIELD_TYPE;
        MultiTypeHolder elements = new MultiTypeHolder(1);
        elements.addItem(new BigIntValue2(m));
        // k2 == 0 selects the trinomial form, so k3 must also be 0. For example, (m 233, k1 74, 0,
        // 0) stores m, the trinomial basis and 74.
        if (k2 == 0) {
            if (k3 != 0) {
                ConfigurableDispatcher.throwIllegalArgument("inconsistent k values");
                throw null;
            }
            elements.addItem(SignatureConstants.TRINOMIAL_BASIS);
            elements.addItem(new BigIntValue2(k1));
        } else {
            // The pentanomial form needs k1 < k2 < k3, so (163, 3, 6, 7) is accepted and (163, 7,
            // 6, 3) is rejected.
            if (k2 <= k1 || k3 <= k2) {
                ConfigurableDispatcher.throwIllegalArgument("inconsistent k values");
                throw null;
            }
            elements.addItem(SignatureConstants.PENTANOMIAL_BASIS);
            MultiTypeHolder ks = new MultiTypeHolder(1);
            ks.addItem(new BigIntValue2(k1));
            ks.addItem(new BigIntValue2(k2));
            ks.addItem(new BigIntValue2(k3));
            elements.addItem(new ItemSequence(ks));
        }
        this.chain = new ItemSequence(elements);
    }

    public PolicyChain() {
    }
}
