package unnamed;

import androidx.databinding.BaseObservable;

import tv.quasalia.service.data.fanclub.Fanclub;

/**
 * A fanclub's state as the member dialog binds it (ContributorRowBinding's rankInfo):
 * FanclubMemberFragment sets the fanclub, the binding reads the name, icon and fan level shown
 * in the dialog's header. Only these members are here; the other versions' users
 * (FanclubListView, FanclubInfoBinding) are left out.
 */
public final class DialogState extends BaseObservable {

    public String userName;

    public String userIconURL;

    /** Not in the fanclub's data: left empty. */
    public String userFanLevel = "";

    private Fanclub fanclub;

    public Fanclub getFanclub() {
        return fanclub;
    }

    public void setFanclub(Fanclub fanclub) {
        this.fanclub = fanclub;
        this.userName = fanclub != null ? fanclub.getName() : null;
        this.userIconURL = fanclub != null ? fanclub.getIconUrl() : null;
        notifyChange();
    }
}
