package unnamed;

/**
 * A set of load states for refresh, prepend and append loads.
 */
public final class LoadStates {
    
    /**
     * State of refresh loads.
     */
    public final BooleanHolderBase refresh;
    
    /**
     * State of prepend loads.
     */
    public final BooleanHolderBase prepend;
    
    /**
     * State of append loads.
     */
    public final BooleanHolderBase append;
    
    /**
     * `true` if any load state is an error.
     */
    public final boolean hasError;
    
    /**
     * `true` if all load states are not loading.
     */
    public final boolean isIdle;
    
    public LoadStates(
        BooleanHolderBase refresh,
        BooleanHolderBase prepend,
        BooleanHolderBase append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
        
        // A single error state in any of the three makes hasError true.
        this.hasError = refresh instanceof ChatStateError ||
            append instanceof ChatStateError ||
            prepend instanceof ChatStateError;
        // isIdle needs all three states to be ChatStateEmpty instances.
        this.isIdle = refresh instanceof ChatStateEmpty
            && append instanceof ChatStateEmpty
            && prepend instanceof ChatStateEmpty;
    }
    
    /**
     * Only the three states are compared, since hasError and isIdle are derived from them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadStates)) return false;
        LoadStates o = (LoadStates) other;
        return this.refresh.equals(o.refresh) &&
            this.prepend.equals(o.prepend) &&
            this.append.equals(o.append);
    }
    
    @Override
    public final int hashCode() {
        // The hash combines the same three states in the same order as equals, keeping the two
        // consistent.
        int result = this.refresh.hashCode();
        result = 31 * result + this.prepend.hashCode();
        result = 31 * result + this.append.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend +
            ", append=" + this.append + ')';
    }
    
    /**
     * Copies the states whose bit is set in {@code mask} and sets the others to
     * {@link ChatStateEmpty#INCOMPLETE}.
     */
    public static LoadStates copy(
        LoadStates states,
        int mask) {
        // Bit 1 keeps refresh, bit 2 keeps prepend and bit 4 keeps append. For example, mask 5
        // keeps refresh and append and sets prepend to INCOMPLETE.
        BooleanHolderBase incomplete = ChatStateEmpty.INCOMPLETE;
        BooleanHolderBase refresh = (mask & 1) != 0 ? states.refresh : incomplete;
        BooleanHolderBase prepend = (mask & 2) != 0 ? states.prepend : incomplete;
        BooleanHolderBase append = (mask & 4) != 0 ? states.append : incomplete;
        return new LoadStates(refresh, prepend, append);
    }
    
    /**
     * Default
     */
    public static final LoadStates IDLE =
        new LoadStates(ChatStateEmpty.INCOMPLETE, ChatStateEmpty.INCOMPLETE, ChatStateEmpty.INCOMPLETE);
}
