/*
 * On a title click, opens the live title editor of the mirroring broadcast activity with the
 * current mirroring name, and marks the editor as open.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.widget.LiveTitleEditor;

public final class LiveTitleClickListener implements View.OnClickListener {
    public LiveRoomViewModel2 owner;

    @Override
    public void onClick(View view) {
        LiveRoomViewModel2 liveRoomViewModel2 = this.owner;
        liveRoomViewModel2.getClass();
        view.getClass();
        LiveTitleCallback titleEditCallback = liveRoomViewModel2.titleCallback;
        // Without a titleCallback the editor is not shown, but titleEditorOpen is still set to
        // true.
        if (titleEditCallback != null) {
            String value = (String) liveRoomViewModel2.get_mirroringName().getValue();
            // A null name is shown as the empty string.
            String str = value == null ? "" : value;
            MirroringBroadcastActivity mirroringBroadcastActivity = ((MirroringTitleCallback) titleEditCallback).a;
            MirroringBroadcastActivity.Companion multiRoleAdapter = MirroringBroadcastActivity.Companion;
            LiveTitleEditor liveTitleEditor = mirroringBroadcastActivity.getBinding().liveTitleEditor;
            // editing is set before the show task is posted to the editor's message queue.
            liveTitleEditor.editing = true;
            liveTitleEditor.post(new TitleEditorShowTask(liveTitleEditor, str));
        }
        liveRoomViewModel2.titleEditorOpen.postValue(Boolean.TRUE);
    }
}
