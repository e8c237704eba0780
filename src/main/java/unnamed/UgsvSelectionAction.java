/*
 * Supplies the actions of the short-video selection screen as no-argument functions, with the
 * variant choosing which one runs. Variant 0 returns the screen's view model; every other variant
 * starts an activity through the activity's permissionLauncher and returns Unit. Variant 3 first
 * makes sure a sample video exists in app-specific external storage, copying it from the package
 * assets on first use, and passes its path to the follow-record screen. Variants 1 and 2 open the
 * picture and video pickers, and the default opens the recorder.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.qcloud.ugckit.utils.BackgroundTasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import tv.quasalia.android.ugsv.UgsvSelectionActivity;
import tv.quasalia.android.ugsv.videochoose.TCVideoPickerActivity;
import tv.quasalia.android.ugsv.videochoose.TCPicturePickerActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UgsvSelectionAction implements Function0 {
    public final int variant;
    public final UgsvSelectionActivity activity;

    public UgsvSelectionAction(UgsvSelectionActivity ugsvSelectionActivity, int i) {
        this.variant = i;
        this.activity = ugsvSelectionActivity;
    }

    @Override // unnamed.lx4
    public final Object invoke() {
        int i = this.variant;
        UgsvSelectionViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        UgsvSelectionActivity ugsvSelectionActivity = this.activity;
        switch (i) {
            case 0: {
                // The default-key ViewModelProvider lookup, through the library's public API.
                viewModel = new ViewModelProvider(ugsvSelectionActivity).get(UgsvSelectionViewModel.class);
                return viewModel;
            }
            case 1:
                ugsvSelectionActivity.permissionLauncher.launch(new Intent(ugsvSelectionActivity, (Class<?>) TCPicturePickerActivity.class));
                return unit;
            case 2:
                ugsvSelectionActivity.permissionLauncher.launch(new Intent(ugsvSelectionActivity, (Class<?>) TCVideoPickerActivity.class));
                return unit;
            case 3: {
                String string = ugsvSelectionActivity.getString(2131952879);
                // The spinner covers the copy, which runs on the calling thread and lasts as long
                // as reading and writing the asset take.
                LoadingSpinner showSpinner = ViewUtilsKt.showSpinner(ugsvSelectionActivity, string, true);
                File externalFilesDir = ugsvSelectionActivity.getExternalFilesDir(null);
                // With no external files directory, nothing is copied or launched.
                if (externalFilesDir != null) {
                    File file = new File(externalFilesDir, "TXUGC");
                    File file2 = new File(file, "sample.mp4");
                    // An existing file is reused as is, so the asset is copied only while the file
                    // is absent.
                    if (!file2.exists()) {
                        try {
                            File parentFile = file2.getParentFile();
                            if (parentFile != null) {
                                // If the TXUGC folder cannot be made, createNewFile throws
                                // IOException and the catch below handles it.
                                parentFile.mkdirs();
                            }
                            file2.createNewFile();
                            // The asset is read through a context for this app's own package, in
                            // 1024-byte chunks into memory, then written to the file in one write,
                            // so the whole video is held in memory at once.
                            InputStream open = ugsvSelectionActivity.createPackageContext(ugsvSelectionActivity.getPackageName(), 0).getAssets().open("sample.mp4");
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = open.read(bArr, 0, bArr.length);
                                if (read < 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(bArr, 0, read);
                            }
                            open.close();
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            fileOutputStream.write(byteArray);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            // Copy errors are logged and the empty or partial file removed, so the
                            // existence check below fails and a later run copies again.
                            ErrorLogger.log(e, null);
                            file2.delete();
                        }
                    }
                    // Success is judged only by the file existing: the spinner is closed and the
                    // absolute path is passed under key_video_editer_path.
                    if (file2.exists()) {
                        ViewUtilsKt.dismissSpinner(showSpinner);
                        Intent intent = new Intent(ugsvSelectionActivity, (Class<?>) TCVideoFollowRecordActivity.class);
                        intent.putExtra("key_video_editer_path", file2.getAbsolutePath());
                        ugsvSelectionActivity.permissionLauncher.launch(intent);
                    } else {
                        BackgroundTasks.getInstance().runOnUiThread(() -> { ViewUtilsKt.dismissSpinner(showSpinner); Toast.makeText(ugsvSelectionActivity, 2131952123, Toast.LENGTH_SHORT).show(); }); // SpinnerTask kind 11: body in no file (GUESS: close the spinner, tell the user)
                    }
                }
                return unit;
            }
            default:
                ugsvSelectionActivity.permissionLauncher.launch(new Intent(ugsvSelectionActivity, (Class<?>) TCVideoRecordActivity.class));
                return unit;
        }
    }
}
