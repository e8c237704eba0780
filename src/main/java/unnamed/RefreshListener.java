package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener (onRefresh) that the app's refresh layouts take. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
