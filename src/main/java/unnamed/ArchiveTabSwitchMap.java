package unnamed;

/** The switch over ArchiveTab in ArchiveViewModel.buildItems: the concert ticket page is case 1. */
final class ArchiveTabSwitchMap {
    static final int[] $SwitchMap$unnamed$ArchiveTab = new int[ArchiveTab.values().length];

    static {
        $SwitchMap$unnamed$ArchiveTab[ArchiveTab.CONCERT_TICKET.ordinal()] = 1;
    }

    private ArchiveTabSwitchMap() {
    }
}
