/*
 * A submit action bound to a TextEditViewModel that acts only when the view model has text and a
 * listener. When the activity is initialized, it shows an alert with the message from the
 * listener's message info or a default string. Otherwise, with a network connection, it returns
 * the text as the "text" extra with RESULT_OK and finishes. Without a connection it hides the
 * keyboard and shows an error alert.
 */
package tv.quasalia.android;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.TextEditMessageInfo;
import unnamed.yy4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextEditSubmitFunction extends yy4 implements Function0 {
    public TextEditSubmitFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke() {
        TextEditActivity.TextEditViewModel textEditViewModel = (TextEditActivity.TextEditViewModel) this.receiver;
        String value = (String) textEditViewModel.textState.getValue();
        if (value != null) {
            TextEditParams params = textEditViewModel.listener;
            if (params != null) {
                TextEditActivity this$0 = params.activity;
                TextEditMessageInfo textEditMessageInfo = params.messageInfo;
                String string2;
                // The default string is used when no message info is set or when the lookup gives
                // null.
                if (textEditMessageInfo == null || (string2 = this$0.getString(textEditMessageInfo.messageResId)) == null) {
                    string2 = this$0.getString(2131952217);
                }
                // An initialized activity only gets the alert, and the text is not returned in
                // that branch.
                if (this$0.initialized) {
                    new AlertDialog.Builder(this$0).setTitle(2131952217).setMessage(string2).setPositiveButton(this$0.getResources().getString(2131953366), null).show();
                } else {
                    Object systemService = this$0.getSystemService("connectivity");
                    // getActiveNetworkInfo returns null when no network is active, and that case
                    // is treated as offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        this$0.getIntent().putExtra("text", value);
                        this$0.setResult(-1, this$0.getIntent());
                        // The keyboard is hidden before finish on success, and before the alert
                        // when offline.
                        TextEditActivity.hideKeyboard(this$0);
                        this$0.finish();
                    } else {
                        TextEditActivity.hideKeyboard(this$0);
                        new AlertDialog.Builder(this$0).setTitle(2131952217).setMessage(2131953285).setPositiveButton(2131953366, null).show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
