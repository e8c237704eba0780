/*
 * Delegates period and window lookups to the wrapped timeline through lr4, then sets one extra
 * flag on each filled object: f on periods and j on windows.
 */
package unnamed;

public final class b4a extends lr4 {

    @Override
    public final bfc f(int periodIndex, bfc period, boolean setIds) {
        super.f(periodIndex, period, setIds);
        period.f = true;
        return period;
    }

    @Override
    public final dfc m(int windowIndex, dfc window, long defaultPositionUs) {
        super.m(windowIndex, window, defaultPositionUs);
        window.j = true;
        return window;
    }

    public b4a(efc timeline) {
        super(timeline);
    }
}
