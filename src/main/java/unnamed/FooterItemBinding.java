package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.R;

/** The event movies grid's paging error row: the error text, whose tap runs the presenter. */
public final class FooterItemBinding implements ViewBinding {
    public final TextView root;

    private FooterItemBinding(TextView root) {
        this.root = root;
    }

    public static FooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        TextView text = new TextView(inflater.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.common_error_message);
        return new FooterItemBinding(text);
    }

    public void setPresenter(FooterPresenter presenter) {
        root.setOnClickListener(presenter);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
