package unnamed;

/** A source of "the current thread" (ThreadWrapper answers a fixed thread). */
public abstract class ThreadBase {

    public abstract Thread currentThread();
}
