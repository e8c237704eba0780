package unnamed;

/** Holds the executor that a client's work runs on (TypedHolder2's settings continuation). */
public class ClientFactory {
    public Object executorHolder;
}
