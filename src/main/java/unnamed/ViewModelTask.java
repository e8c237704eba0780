package unnamed;

public final class ViewModelTask implements Runnable {
    public final int kind;
    public final jv7 target;

    public ViewModelTask(jv7 holder, int i) {
        this.kind = i;
        this.target = holder;
    }

    /**
     * target.b must hold a psc, or the cast throws. Any kind outside 0 to 6 falls to the default
     * and calls j().
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        jv7 holder = this.target;
        // Replaces the held value with the result of the selected call on it
        switch (i) {
            case 0:
                holder.b = ((psc) holder.b).M();
                return;
            case 1:
                holder.b = ((psc) holder.b).K();
                return;
            case 2:
                holder.b = ((psc) holder.b).z();
                return;
            case 3:
                holder.b = ((psc) holder.b).x();
                return;
            case 4:
                holder.b = ((psc) holder.b).p();
                return;
            case 5:
                holder.b = ((psc) holder.b).D();
                return;
            case 6:
                holder.b = ((psc) holder.b).A();
                return;
            default:
                holder.b = ((psc) holder.b).j();
                return;
        }
    }
}
