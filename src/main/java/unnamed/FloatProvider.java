package unnamed;

/** A float read when needed (DeferredInvoker kind 20 turns it into an alpha: 1 from 1 up, else 0.3). */
public interface FloatProvider {
    float invoke();
}
