package unnamed;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding text adapter (androidx TextViewBindingAdapter) under the name the binding classes call. */
public final class TextBindingAdapter2 {
    private TextBindingAdapter2() {
    }

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
