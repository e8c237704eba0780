/*
 * Two-mode Function2 whose kind is fixed by the constructor used. The long-and-activity
 * constructor sets kind 0, which opens a profile dialog for a clicked user. The holder constructor
 * sets kind 1, which renders fanclub chat content with the stored id.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.service.data.User;
import tv.quasalia.util.DialogUtils;
import kotlin.jvm.functions.Function2;

public final class LiveProfileClickHandler
   implements Function2 {
    public final long eventId;
    public final Object target;
    public final int kind;

    public LiveProfileClickHandler(long eventId, LiveActivitySub liveActivitySub) {
        this.kind = 0;
        this.eventId = eventId;
        this.target = liveActivitySub;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LiveActivitySub liveActivitySub = (LiveActivitySub) target;
                User user = (User) first;
                User selectedUser = (User) second;
                int defaultState = LiveActivitySub.DEFAULT_STATE;
                user.getClass();
                selectedUser.getClass();
                long id = selectedUser.id;
                long eventId = this.eventId;
                boolean isSame;
                // isSame is true when the stored eventId equals the selected user's id. It picks
                // ViewerRole.Normal over WithReport and is passed inverted to the dialog factory;
                // for example, ids 7 and 7 give Normal and false.
                if (eventId == id) {
                    isSame = true;
                } else {
                    isSame = false;
                }
                DialogUtils.Companion.show(liveActivitySub,
                        LiveProfileDialogFactory.newInstance(LiveProfileDialog.Companion, user.id, eventId,
                        isSame ? ViewerRole.Normal : ViewerRole.WithReport, null, false, ProfileRole.ONLY_RANK, !isSame,
                        false, 1272), "LiveProfileDialog");
                return unit;
            }
            default: {
                ContentHolder contentHolder = (ContentHolder) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The incoming changed integer is only null-checked. Render gets flags built by
                // updateChangedFlags from 1, the force bit.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FanclubChatController.render(contentHolder, this.eventId, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Sets kind 1, so invoke renders the holder's content with eventId.
     */
    public LiveProfileClickHandler(ContentHolder contentHolder, long eventId, int n) {
        this.kind = 1;
        this.target = contentHolder;
        this.eventId = eventId;
    }
}
