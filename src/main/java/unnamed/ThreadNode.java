package unnamed;

public final class ThreadNode {

    /**
     * Shared sentinel that records no thread.
     */
    public static final ThreadNode EMPTY = new ThreadNode(0);

    public volatile Thread thread;

    public volatile ThreadNode next;

    /**
     * Records the thread that creates this node.
     */
    public ThreadNode() {
        FutureBase.ATOMICS.putThread(this, Thread.currentThread());
    }

    // Creates a node without recording the current thread.
    public ThreadNode(int i) {
    }
}
