/*
 * Supplies one of three values for the fanclub image post activity on each invoke, chosen by
 * variant. The fanclub id and the image uri are read from the activity's launching Intent extras.
 * The image size is read through the content resolver from the row behind the uri held by the
 * activity's lazy image url. Each call reads afresh and returns the value boxed as an Object.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import tv.quasalia.android.FanclubLimitedImagePostActivity;
import kotlin.jvm.functions.Function0;

public final class FanclubPostArgsReader implements Function0 {
    // 0 reads the fanclub id, 1 the image uri, any other value the image size.
    public final int variant;
    public final FanclubLimitedImagePostActivity activity;

    public FanclubPostArgsReader(FanclubLimitedImagePostActivity fanclubLimitedImagePostActivity, int i) {
        this.variant = i;
        this.activity = fanclubLimitedImagePostActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        FanclubLimitedImagePostActivity fanclubLimitedImagePostActivity = this.activity;
        switch (i) {
            case 0: {
                // A missing extra yields -1, boxed as an Integer because invoke returns Object.
                return fanclubLimitedImagePostActivity.getIntent().getIntExtra("fanclub_id", -1);
            }
            case 1: {
                // Returns null when the extra is absent.
                return fanclubLimitedImagePostActivity.getIntent().getStringExtra("image_uri");
            }
            default: {
                // The query passes no projection, selection or sort, and only the first row's
                // _size column is read.
                Cursor query = fanclubLimitedImagePostActivity.getContentResolver()
                        .query(Uri.parse((String) fanclubLimitedImagePostActivity.getImageUrlLazy().getValue()), null, null, null, null);
                Long size;
                if (query != null) {
                    // Any exception while reading closes the cursor and is rethrown. On success
                    // the cursor is closed after the read, so both paths close it.
                    try {
                        int columnIndex = query.getColumnIndex("_size");
                        query.moveToFirst();
                        size = query.getLong(columnIndex);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            query.close();
                        }
                    }
                    query.close();
                } else {
                    // The resolver returns a null cursor when the query cannot be run, and that
                    // gives a null size rather than an exception.
                    size = null;
                }
                return size;
            }
        }
    }
}
