// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The picture picker: as the video picker, over the device's images. Turning the pictures into a
// video needs the native encoder, so the generate listener is kept but never called here.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;

import java.util.ArrayList;

public class UGCKitPicturePicker extends UGCKitVideoPicker {
    public interface OnPictureGenerateListener {
        void onPictureGenerated(ArrayList<String> pictures);
    }

    private OnPictureGenerateListener generateListener;

    public UGCKitPicturePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Uri mediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public void setOnPictureGenerateListener(OnPictureGenerateListener listener) { generateListener = listener; }
}
