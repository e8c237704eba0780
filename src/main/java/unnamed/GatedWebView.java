/*
 * WebView whose mode decides what input and focus calls report to their caller. In MODE_PASS,
 * touch and click are still handled by WebView, but false is returned. Mode 1 swallows a
 * NullPointerException thrown during a window focus change. Other modes return WebView's own
 * results.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class GatedWebView extends WebView {
    public static final int MODE_PASS = 0;
    
    public final int mode;
    
    public GatedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute constructor always uses MODE_PASS; only the (Context, int) constructor can
        // choose another mode.
        this.mode = MODE_PASS;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (mode) {
            case MODE_PASS: super.onTouchEvent(event); return false;
            default: return super.onTouchEvent(event);
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        switch (mode) {
            case 1:
                try {
                    super.onWindowFocusChanged(hasWindowFocus);
                } catch (NullPointerException ignored) {
                }
                return;
            default:
                super.onWindowFocusChanged(hasWindowFocus);
        }
    }
    
    @Override
    public boolean performClick() {
        switch (mode) {
            case MODE_PASS: super.performClick(); return false;
            default: return super.performClick();
        }
    }
    
    public GatedWebView(Context context, int mode) {
        super(context);
        this.mode = mode;
    }
}
