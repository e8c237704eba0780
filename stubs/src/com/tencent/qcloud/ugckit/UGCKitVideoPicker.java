// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The video picker: lists the device's videos from MediaStore (newest first), one row each; a tap
// picks or unpicks a row, and "Next" hands on the picked files' paths in the order picked.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class UGCKitVideoPicker extends UGCKitView {
    public interface OnPickerListener {
        void onPickedList(ArrayList<String> paths);
    }

    protected final ArrayList<String> picked = new ArrayList<>();
    private final LinearLayout rows;
    private OnPickerListener listener;
    private boolean requesting = true;

    public UGCKitVideoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(scroll, params);
        loadMedia(mediaUri());
    }

    /** The MediaStore collection this picker lists. */
    protected Uri mediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    private void loadMedia(Uri collection) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = getContext().getContentResolver().query(collection, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) path = Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))).toString();
                String name = cursor.getString(2);
                addRow(name != null ? name : path, path);
            }
        }
    }

    private void addRow(String label, String path) {
        TextView row = new TextView(getContext());
        row.setText(label);
        row.setTextColor(Color.WHITE);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> {
            boolean on = !picked.contains(path);
            if (on) picked.add(path); else picked.remove(path);
            v.setBackgroundColor(on ? Color.DKGRAY : Color.TRANSPARENT);
        });
        rows.addView(row);
    }

    public void setOnPickerListener(OnPickerListener listener) { this.listener = listener; }
    public void pauseRequestBitmap() { requesting = false; }
    public void resumeRequestBitmap() { requesting = true; }

    @Override
    protected void onNext() {
        if (listener != null && !picked.isEmpty()) listener.onPickedList(new ArrayList<>(picked));
    }
}
