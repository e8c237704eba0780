package unnamed;

/** The listeners of a player slot's owner (AnimationHolder.listeners): told each attached payload (DispatchTask2 mode 1). */
public interface PayloadListener {
    void dispatch(DispatchPayload payload);
}
