package unnamed;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * A fan club row's observable values (FanclubSubscribedListView.createItemData fills it, the row
 * binding shows it): the fields are the names the row bindings read, the accessors the names the
 * list view sets them by (property ids 229 name, 259 owner name, 136 icon, 213 member number,
 * 270 price).
 */
public class ChannelInfo extends BaseObservable {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String detail;
    private int memberNumber;
    /** The member number and the icon under the names the member-number row (LiveItemBinding) reads. */
    public int count;
    public String avatarUrl;
    /** What a tap on the row does. */
    public View.OnClickListener onClick;

    public String getName() {
        return title;
    }

    public void setName(String name) {
        title = name;
    }

    public String getOwnerName() {
        return subtitle;
    }

    public void setOwnerName(String ownerName) {
        subtitle = ownerName;
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        imageUrl = iconUrl;
        avatarUrl = iconUrl;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
        count = memberNumber;
    }

    public String getPrice() {
        return detail;
    }

    public void setPrice(String price) {
        detail = price;
    }
}
