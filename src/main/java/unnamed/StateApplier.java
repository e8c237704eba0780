package unnamed;

public final class StateApplier implements x68 {
    public final int kind;
    public final y68 owner;
    public final int value;

    public StateApplier(y68 owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a(a68 event) {
        // The event argument is ignored. Kind 0 calls I, and every other kind calls y.
        switch (this.kind) {
            case 0:
                this.owner.f.t.I(rq6.q(this.value));
                return;
            default:
                this.owner.f.t.y(rq6.s(this.value));
                return;
        }
    }
}
