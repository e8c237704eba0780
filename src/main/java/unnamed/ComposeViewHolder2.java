/*
 * Abstract holder that hands its view and scope to DataBindingBase2, with 0 as the first argument,
 * and keeps the ComposeView it hosts.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewHolder2 extends DataBindingBase2 {

    public final ComposeView composeView;
    public static final int FLAGS_NONE = 0;

    public ComposeViewHolder2(ViewScope viewScope, View view, ComposeView composeView) {
        super(0, view, viewScope);
        this.composeView = composeView;
    }
}
