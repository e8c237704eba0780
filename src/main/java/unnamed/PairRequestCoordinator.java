/*
 * Coordinates a primary request and a fallback request that share one lock. begin starts only the
 * primary; when the primary fails, the fallback begins, and only the fallback's failure is
 * reported to the parent. canSetImage and the two notify checks first ask the parent about this
 * coordinator, then accept the primary or, once the primary has failed, the fallback. pause, clear
 * and the status queries apply to both requests.
 */
package unnamed;

public final class PairRequestCoordinator implements RequestCoordinator, Request {
    // State values: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
    public int fallbackState = 3;
    /**
     * Neither request is set here. Most methods dereference both without a null check, so both
     * must be assigned before any method runs.
     */
    public volatile Request fallback;
    /**
     * Guards primaryState and fallbackState; every state change happens while holding it.
     */
    public final Object lock;
    public int primaryState = 3;
    public volatile Request primary;
    public final RequestCoordinator parent;

    public PairRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.lock = requestLock;
        this.parent = parent;
    }

    @Override
    public final boolean isComplete() {
        boolean result = false;
        Object object = this.lock;
        synchronized (object) {
            // Complete as soon as either request completes, so a finished fallback counts even
            // though the primary failed.
            if (this.primary.isComplete() || this.fallback.isComplete()) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public final boolean isFailed() {
        boolean result = false;
        Object object = this.lock;
        synchronized (object) {
            // Failed only when both requests have failed; a primary failure alone still leaves the
            // fallback to try.
            if (this.primaryState == 5 && this.fallbackState == 5) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean result = false;
        Object object = this.lock;
        synchronized (object) {
            // With no parent the coordinator decides alone. Otherwise the parent must first allow
            // this coordinator, and only then is the request itself checked.
            if (this.parent == null) {
                result = true;
            } else if (this.parent.canSetImage(this)) {
                result = true;
            }
            if (result) {
                result = isValidRequest(request);
            } else {
                result = false;
            }
            return result;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request other) {
        // Runs without the lock and compares the primary with the primary and the fallback with
        // the fallback, never across them.
        if ((other instanceof PairRequestCoordinator) && this.primary.isEquivalentTo(((PairRequestCoordinator) other).primary) && this.fallback.isEquivalentTo(((PairRequestCoordinator) other).fallback)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean canNotifyRequest(Request request) {
        boolean result = false;
        Object object = this.lock;
        synchronized (object) {
            if (this.parent == null) {
                result = true;
            } else if (this.parent.canNotifyRequest(this)) {
                result = true;
            }
            if (result) {
                result = isValidRequest(request);
            } else {
                result = false;
            }
            return result;
        }
    }

    @Override
    public final void clear() {
        boolean z = true;
        Object object = this.lock;
        synchronized (object) {
            // The primary is always cleared, while the fallback is cleared only when it is not
            // already in state 3, so a fallback that never ran is not cleared again.
            this.primaryState = 3;
            this.primary.clear();
            if (this.fallbackState != 3) {
                z = false;
            }
            if (!z) {
                this.fallbackState = 3;
                this.fallback.clear();
            }
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root = this;
        synchronized (this.lock) {
            // Follows parents upward; a coordinator without a parent is its own root.
            if (this.parent != null) {
                root = this.parent.getRoot();
            }
        }
        return root;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result = false;
        Object object = this.lock;
        synchronized (object) {
            if (this.parent == null) {
                result = true;
            } else if (this.parent.canNotifyStatusChanged(this)) {
                result = true;
            }
            if (result) {
                result = isValidRequest(request);
            } else {
                result = false;
            }
            return result;
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z = true;
        Object object = this.lock;
        synchronized (object) {
            if (this.primaryState != 3 || this.fallbackState != 3) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void pause() {
        Object object = this.lock;
        synchronized (object) {
            // Only running requests are paused; idle, finished or failed ones keep their state.
            if (this.primaryState == 1) {
                this.primaryState = 2;
                this.primary.pause();
            }
            if (this.fallbackState == 1) {
                this.fallbackState = 2;
                this.fallback.pause();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z = true;
        Object object = this.lock;
        synchronized (object) {
            // Running when either request is running, which covers the period in which the
            // fallback has taken over.
            if (this.primaryState != 1) {
                if (this.fallbackState != 1) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final void begin() {
        Object object = this.lock;
        synchronized (object) {
            // A second begin while the primary is running does nothing. The fallback never starts
            // here, only after the primary fails.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primary.begin();
            }
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        Object object = this.lock;
        synchronized (object) {
            // Any request other than the fallback is treated as the primary. A fallback that is
            // already running is not begun again.
            if (request.equals(this.fallback)) {
                this.fallbackState = 5;
                if (this.parent != null) {
                    this.parent.onRequestFailed(this);
                }
            } else {
                // The primary request failed, so start the fallback.
                this.primaryState = 5;
                if (this.fallbackState != 1) {
                    this.fallbackState = 1;
                    this.fallback.begin();
                }
            }
        }
    }

    @Override
    public final void onRequestSucceeded(Request request) {
        Object object = this.lock;
        synchronized (object) {
            // The parent is told about success whichever request succeeded, and also when the
            // request matches neither.
            if (request.equals(this.primary)) {
                this.primaryState = 4;
            } else if (request.equals(this.fallback)) {
                this.fallbackState = 4;
            }
            if (this.parent != null) {
                this.parent.onRequestSucceeded(this);
            }
        }
    }

    public final boolean isValidRequest(Request request) {
        // The fallback is valid only after the primary has failed. While the primary is running,
        // the fallback's canSetImage returns false.
        return request.equals(this.primary) || (this.primaryState == 5 && request.equals(this.fallback));
    }
}
