package unnamed;

import android.view.View;

import androidx.databinding.BaseObservable;

import tv.quasalia.service.data.fanclub.FanclubListInfo;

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

    // A fan club list cell's model (FanclubListView binds it through bind(info) to ItemFanclubBinding on cell_fanclub and
    // FanclubItemBinding on cell_fanclub_cert), written from those bindings: the name (title), icon, latest message
    // (subtitle), unread count capped at the display count, the badge and the screen price.
    public String name;
    public String title;
    public String iconUrl;
    public String imageUrl;
    public String subtitle;
    public long count;
    public long countLimit;
    public String badgeText;
    public String price;

    /** What a tap on the cell does (FanclubListView sets it with the cell's fan club). */
    public View.OnClickListener selection;

    public void bind(FanclubListInfo info) {
        this.fanclub = info.getFanclub();
        this.name = this.title = fanclub.getName();
        this.iconUrl = this.imageUrl = fanclub.getIconUrl();
        this.subtitle = info.getLatestMesageBody();
        this.count = info.getUnreadCount();
        this.countLimit = info.getDisplayCount();
        this.price = info.getScreenPrice();
        notifyChange();
    }

    /**
     * The profile sheet's fanclub row (FanclubClickListener): the fanclub shown there and who is told
     * when it is tapped; the sheet that sets it is another version's (UserProfileDialogBinding).
     */
    public FanclubClickTarget fanclubClickTarget;

    public void onClick(View view) {
        if (selection != null) {
            selection.onClick(view);
        }
    }
}
