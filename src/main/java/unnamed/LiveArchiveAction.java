package unnamed;

import tv.quasalia.service.data.livearchive.model.LiveArchive;

public final class LiveArchiveAction implements lx4 {
    public final int variant;
    public final nx4 callback;
    public final LiveArchive userArchive;

    public LiveArchiveAction(nx4 function1, LiveArchive liveArchive, int i) {
        this.variant = i;
        this.callback = function1;
        this.userArchive = liveArchive;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        uuc unit = uuc.a;
        LiveArchive liveArchive = this.userArchive;
        nx4 function1 = this.callback;
        // Both branches pass userArchive to the callback and return uuc.a, so the variant does not
        // change the behavior.
        switch (i) {
            case 0:
                function1.invoke(liveArchive);
                return unit;
            default:
                function1.invoke(liveArchive);
                return unit;
        }
    }
}
