package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.io.Closeable;
import java.io.IOException;

import android.view.ViewGroup;

import tv.quasalia.util.Display;

/**
 * Static helpers the binding classes call: text setters (data binding's TextViewBindingAdapter,
 * which leaves an unchanged text alone), the text-change listener, the top margin, and the intent
 * of the maintenance screen.
 */
public class TextBindingAdapter {

    protected TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Calls textAttrChanged after each change of the text (two-way binding of android:text). */
    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    /** Top margin in dp. */
    public static void setMarginTop(View view, int marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, Display.dpToPx(view.getContext(), marginDp), params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    public static Intent createMaintenanceIntent(Context context) {
        return new Intent(context, tv.quasalia.android.MaintenanceActivity.class);
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w("TextBindingAdapter", message, e);
        }
    }
}
