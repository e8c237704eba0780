package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.TextEditActivity;

/**
 * TextEditActivity's companion under the name its callers use (FanclubProfileEditActivity's
 * callers reach it under the same name): the editor's intent.
 */
public class FanclubProfileEditCompanion {
    public static Intent createIntent(Context context, int maxLength, String text, TextEditType type) {
        return TextEditActivity.newIntent(context, maxLength, text, type);
    }
}
