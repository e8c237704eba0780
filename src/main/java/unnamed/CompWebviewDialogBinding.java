package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.QuasaliaWebView;

/**
 * Binding for layout comp_webview_dialog (WebViewDialogFragment): the page's title, the close
 * button, the web view and the loading view that the page listener (WebViewCallback) shows and hides.
 */
public final class CompWebviewDialogBinding extends DataBindingBase2 {
    public final TextView titleText;
    public final View closeButton;
    public final QuasaliaWebView webView;
    public final View loadingView;
    protected String title;
    public long dirtyFlags;

    public CompWebviewDialogBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.closeButton = (View) bindings[2];
        this.closeButton.setTag(null);
        this.webView = (QuasaliaWebView) bindings[3];
        this.webView.setTag(null);
        this.loadingView = (View) bindings[4];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        titleText.setText(title);
    }
}
