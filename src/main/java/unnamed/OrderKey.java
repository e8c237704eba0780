package unnamed;

public final class OrderKey {
    public final pt3 mode;
    public final st3 section;

    public OrderKey(st3 section, pt3 mode) {
        this.section = section;
        this.mode = mode;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderKey)) return false;
        OrderKey key = (OrderKey) other;
        // Compares with ==, so only the same section and mode instances count as equal.
        return this.section == key.section && this.mode == key.mode;
    }

    public final int hashCode() {
        // Both hashCode calls are direct, so neither section nor mode may be null.
        return this.mode.hashCode() + (this.section.hashCode() * 31);
    }

    public final String toString() {
        return "OrderKey(section=" + this.section + ", mode=" + this.mode + ")";
    }
}
