/*
 * Header view for a section. It inflates its layout once and tints the progress bar's spinner. On
 * setContent it shows the section tag, toggles the progress bar by the model's attached flag, and
 * shows a clickable second text view with a retry handler only while the model is pending.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SectionHeaderView extends FrameLayout {
    public final LayoutBinding3 binding;
    public ViewEntry content;
    public SectionClickListener listener;
    public final RetryClickHandler retryHandler;

    public final SectionClickListener getListener() {
        return this.listener;
    }

    public final String getSectionLabel() {
        ViewEntry content = this.content;
        // Returns an empty string both before any content is set and when the content's tag is
        // null.
        if (content == null || content.tag == null) {
            return "";
        }
        return content.tag;
    }

    public final void setContent(ViewEntry model) {
        // getClass throws NullPointerException for a null model, so null content is rejected
        // before any view changes.
        model.getClass();
        this.content = model;
        LayoutBinding3 binding = this.binding;
        TextView headerLabel = (TextView) binding.footerView;
        TextView headerProgressText = (TextView) binding.bodyView;
        headerLabel.setText(model.tag);
        ProgressBar progressBar = (ProgressBar) binding.titleView;
        // Visibility 0 is VISIBLE and 8 is GONE, so the bar takes no space when the model is not
        // attached.
        progressBar.setVisibility(model.attached ? 0 : 8);
        if (model.pending) {
            headerProgressText.setVisibility(0);
            // A new RetryClickHandler built with 1 is set on every pending update. It is separate
            // from the retryHandler field, which is built with 0.
            headerProgressText.setOnClickListener(new RetryClickHandler(this, 1));
            return;
        }
        headerProgressText.setVisibility(8);
    }

    public final void setListener(SectionClickListener listener) {
        this.listener = listener;
    }

    public SectionHeaderView(Context context) {
        super(context);
        this.binding = LayoutBinding3.inflate(LayoutInflater.from(context), this, true);
        this.retryHandler = new RetryClickHandler(this, 0);
        Drawable indeterminateDrawable = ((ProgressBar) this.binding.titleView).getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(getResources().getColor(2131100524, null), PorterDuff.Mode.SRC_IN);
    }
}
