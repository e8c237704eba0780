package unnamed;

/**
 * A shrinker-merged class that several callers name in different roles (LiveEventState's event
 * click holder, EventUserListView's StringList(callback, liveEvent, 13), EligibilityChecker's
 * repository ...). Written as the type only; each role adds its members with its callers.
 */
public class StringList {
    // ConfigHolder6's gradient role: the colour stops of an inflated <gradient> (colors, offsets).
    public int[] colors;
    public float[] offsets;
    // LiveEventClickListener's event-click role: the LiveEventListener and the LiveEvent it is handed.
    public Object first;
    public Object second;
    // ResultHandler kind 11's target: the source of an event's movie users ranking (its API client).
    public Object client;

    public StringList() {
    }

    public StringList(java.util.List<Integer> colorList, java.util.List<Float> offsetList) {
        int size = colorList.size();
        colors = new int[size];
        offsets = new float[size];
        for (int i = 0; i < size; i++) {
            colors[i] = colorList.get(i);
            offsets[i] = offsetList.get(i);
        }
    }

    public StringList(int startColor, int endColor) {
        colors = new int[]{startColor, endColor};
        offsets = new float[]{0.0f, 1.0f};
    }

    public StringList(int startColor, int centerColor, int endColor) {
        colors = new int[]{startColor, centerColor, endColor};
        offsets = new float[]{0.0f, 0.5f, 1.0f};
    }
}
