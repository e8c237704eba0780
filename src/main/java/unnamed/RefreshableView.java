package unnamed;

/** A view that redraws on request (Refreshable2.refreshAll asks for update(8, false, true)). */
public interface RefreshableView {
    void update(int what, boolean animate, boolean force);
}
