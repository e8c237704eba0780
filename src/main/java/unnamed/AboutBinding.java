package unnamed;

import android.widget.LinearLayout;

import tv.quasalia.android.common.ActionHeaderView;

/** Written from its caller (in no file of the tree): AboutActivity's view binding, its header and rows in constructor order. */
public final class AboutBinding {
    public final LinearLayout root;
    public final EventLiveBinding commercialTtlRow;
    public final ActionHeaderView actionHeader;
    public final EventLiveBinding copyrightRow;
    public final EventLiveBinding equipmentRow;
    public final EventLiveBinding termsOfUseRow;
    public final EventLiveBinding licenseRow;
    public final EventLiveBinding privacyPolicyRow;
    public final EventLiveBinding appVersionRow;
    public final EventLiveBinding licenceRow;
    public final EventLiveBinding refundRow;
    public final EventLiveBinding termOfServiceRow;
    public final EventLiveBinding commercialLawRow;
    public final EventLiveBinding contactRow;
    public final EventLiveBinding trademarksRow;
    public final EventLiveBinding versionRow;

    public AboutBinding(LinearLayout root, EventLiveBinding commercialTtlRow, ActionHeaderView actionHeader,
            EventLiveBinding copyrightRow, EventLiveBinding equipmentRow, EventLiveBinding termsOfUseRow,
            EventLiveBinding licenseRow, EventLiveBinding privacyPolicyRow, EventLiveBinding appVersionRow,
            EventLiveBinding licenceRow, EventLiveBinding refundRow, EventLiveBinding termOfServiceRow,
            EventLiveBinding commercialLawRow, EventLiveBinding contactRow, EventLiveBinding trademarksRow,
            EventLiveBinding versionRow) {
        this.root = root;
        this.commercialTtlRow = commercialTtlRow;
        this.actionHeader = actionHeader;
        this.copyrightRow = copyrightRow;
        this.equipmentRow = equipmentRow;
        this.termsOfUseRow = termsOfUseRow;
        this.licenseRow = licenseRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.appVersionRow = appVersionRow;
        this.licenceRow = licenceRow;
        this.refundRow = refundRow;
        this.termOfServiceRow = termOfServiceRow;
        this.commercialLawRow = commercialLawRow;
        this.contactRow = contactRow;
        this.trademarksRow = trademarksRow;
        this.versionRow = versionRow;
    }
}
