/*
 * Pairs a TextEditActivity with an optional TextEditMessageInfo. TextEditSubmitFunction reads both
 * to pick an alert message and to finish the activity.
 */
package tv.quasalia.android;

import unnamed.TextEditMessageInfo;

public final class TextEditParams {
    public final TextEditActivity activity;
    public final TextEditMessageInfo messageInfo;

    public TextEditParams(TextEditActivity textEditActivity, TextEditMessageInfo textEditMessageInfo) {
        this.activity = textEditActivity;
        this.messageInfo = textEditMessageInfo;
    }
}
