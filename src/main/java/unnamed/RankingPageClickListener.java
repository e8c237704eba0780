package unnamed;

import android.content.Context;
import android.view.View;

import tv.quasalia.android.WebActivity;
import tv.quasalia.widget.RankView;

/**
 * A rank view's tap: opens the ranking web page of its category (ClickActionListener2 kind 3's body;
 * ClickActionListener2 is left out, its Snackbar action kind calls a protected library member).
 */
public final class RankingPageClickListener implements View.OnClickListener {
    public final Context context;
    public final RankView rankView;

    public RankingPageClickListener(Context context, RankView rankView) {
        this.context = context;
        this.rankView = rankView;
    }

    @Override
    public final void onClick(View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        // Opens the ranking web page for this rank view's category key.
        context.startActivity(companion.createIntent(context,
                "https://video.example/webview/ranking?category=".concat(rankView.getWebRankingCategory().key)));
    }
}
