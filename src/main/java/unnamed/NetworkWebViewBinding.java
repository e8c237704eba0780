/*
 * Base data binding for a screen that holds a web view inside a refresh layout and a content
 * layout. It stores the three views, declares bindState for subclasses, and inflates the
 * network_web_view layout into its binding implementation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tv.quasalia.widget.QuasaliaWebView;
import tv.quasalia.widget.NetworkRefreshLayout;

public abstract class NetworkWebViewBinding extends DataBindingBase {
    public static final int NO_FLAG = 0;
    public LiveEventState mState;
    public final LinearLayout contentLayout;
    public final NetworkRefreshLayout refreshLayout;
    public final QuasaliaWebView webView;

    public abstract void bindState(LiveEventState _state);

    public NetworkWebViewBinding(BindingComponent _bindingComponent, View _root, LinearLayout contentLayout2, NetworkRefreshLayout refreshLayout2, QuasaliaWebView webView2) {
        // The views are stored as given; the state is bound later through bindState.
        super(1, _root, _bindingComponent);
        this.contentLayout = contentLayout2;
        this.refreshLayout = refreshLayout2;
        this.webView = webView2;
    }

    /** Inflates layout network_web_view, added to parent when attachToParent. */
    public static NetworkWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater use parent for layout
        // parameters. The root is then added by hand only when attachToParent is set, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(tv.quasalia.R.layout.network_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Callers receive the implementation typed as this base class.
        return new NetworkWebViewBindingImpl(root);
    }
}
