package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The app's picker contract (R8-merged kinds; only kind 0 is used): kind 0 picks one item of the
 * given MIME type from the device and answers its content URI, or null when nothing was picked.
 * Its body is in no file (GUESS: the system's get-content picker, which the follow-record screen's
 * "picker" launcher implies).
 */
public final class StartActivityContract extends ActivityResultContract<String, Uri> {
    public final int kind;
    private final ActivityResultContracts.GetContent getContent = new ActivityResultContracts.GetContent();

    public StartActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String mimeType) {
        return getContent.createIntent(context, mimeType);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return getContent.parseResult(resultCode, intent);
    }
}
