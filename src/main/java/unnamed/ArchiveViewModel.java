/*
 * Holds the archive screen's state and turns a HomeArchive into a flat list of typed ListItem rows
 * for one tab. buildItems is static and reads only its two arguments. The ticket tab yields one
 * concert-ticket row per liveview-info entry. Every other tab, including a null tab, yields
 * liveview rows followed by official-series rows. The constructor builds the two background models
 * once, from string resolvers with indices 0 and 1.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;

import tv.quasalia.service.data.HomeArchive;
import tv.quasalia.service.data.HomeArchiveLiveviewInfo;
import tv.quasalia.service.data.HomeArchiveLiveviews;
import tv.quasalia.service.data.HomeArchiveOfficialSeries;
import tv.quasalia.service.data.ListItem;
import tv.quasalia.util.DataBindingUtilsKt;

public final class ArchiveViewModel extends ApplicationViewModel {
    public final BackgroundModel primaryModel;
    public final BackgroundModel secondaryModel;
    public HomeArchive archive;
    public final ListDataHolder listData;
    public boolean initialized;
    public ApiClient2 observer;

    public ArchiveViewModel(Application application) {
        super(application);
        this.primaryModel = DataBindingUtilsKt.bgModel(new StringResolver(application, 0));
        this.secondaryModel = DataBindingUtilsKt.bgModel(new StringResolver(application, 1));
        this.listData = new ListDataHolder();
    }

    /**
     * Returns a new list on each call. A null archive or a null collection inside it gives an
     * empty list instead of an error.
     */
    public static final ArrayList buildItems(ArchiveTab archiveTab, HomeArchive homeArchive) {
        ArrayList arrayList = new ArrayList();
        // The switch map turns the tab's ordinal into a case number. Only case 1 selects the
        // ticket list, and a null tab is checked first, so it falls through to the else branch.
        if (archiveTab != null && ArchiveTabSwitchMap.$SwitchMap$unnamed$ArchiveTab[archiveTab.ordinal()] == 1) {
            if (homeArchive != null) {
                Iterable<? extends HomeArchiveLiveviewInfo> liveviewInfo = homeArchive.getLiveviewInfo();
                if (liveviewInfo != null) {
                    for (HomeArchiveLiveviewInfo homeArchiveLiveviewInfo : liveviewInfo) {
                        arrayList.add(new ListItem(HomeOfficialViewData.CONCERT_TICKET, homeArchiveLiveviewInfo));
                    }
                }
            }
        } else {
            // Liveview rows are added before any series rows, so the list always starts with all
            // liveviews.
            if (homeArchive != null) {
                Iterable<? extends HomeArchiveLiveviews> liveviews = homeArchive.getLiveviews();
                if (liveviews != null) {
                    for (HomeArchiveLiveviews homeArchiveLiveviews : liveviews) {
                        arrayList.add(new ListItem(HomeOfficialViewData.LIVEVIEW_ITEM, homeArchiveLiveviews));
                    }
                }
            }
            if (homeArchive != null) {
                Iterable officialSeries = homeArchive.getOfficialSeries();
                if (officialSeries != null) {
                    // iIntValue is the zero-based position in the series. With three series the
                    // rows are OFFICIAL_TOP, OFFICIAL_ITEM, OFFICIAL_ITEM.
                    int iIntValue = 0;
                    for (Object obj : officialSeries) {
                        int i = iIntValue + 1;
                        HomeArchiveOfficialSeries item = (HomeArchiveOfficialSeries) obj;
                        // The first series is shown as the top entry
                        if (iIntValue == 0) {
                            arrayList.add(new ListItem(HomeOfficialViewData.OFFICIAL_TOP, item));
                        } else {
                            arrayList.add(new ListItem(HomeOfficialViewData.OFFICIAL_ITEM, item));
                        }
                        iIntValue = i;
                    }
                }
            }
        }
        return arrayList;
    }
}
