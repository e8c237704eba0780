/*
 * A VolumeListener that keeps a TabLayout in step with position updates and toggles clipping on a
 * ShelfFragment's root layout. A progress update selects the matching tab. State 1 lets children
 * draw past the root's bounds and padding, and state 0 restores clipping; both apply only in
 * portrait.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPageListener implements VolumeListener {

    public final TabLayout tabLayout;
    public final ShelfFragment clipState;

    public TabLayoutPageListener(TabLayout tabLayout, ShelfFragment clipState) {
        this.tabLayout = tabLayout;
        this.clipState = clipState;
    }

    @Override
    public final void onVolumeChanged(float volume, int state) {
        // 空実装
    }

    @Override
    public final void onStateChanged(int state) {
        // Outside portrait, every state change is ignored and clipping stays as it was.
        if (!clipState.portrait) return;

        // States other than 0 and 1 change nothing, and a missing binding or root layout also ends
        // the call.
        if (state == 1) {
            LiveappStatusBinding binding = clipState.binding;
            if (binding == null) return;
            ViewGroup rootLayout = binding.rootLayout;
            if (rootLayout == null) return;
            rootLayout.setClipChildren(false);
            rootLayout.setClipToPadding(false);
        } else if (state == 0) {
            LiveappStatusBinding binding = clipState.binding;
            if (binding == null) return;
            ViewGroup rootLayout = binding.rootLayout;
            if (rootLayout == null) return;
            rootLayout.setClipChildren(true);
            rootLayout.setClipToPadding(true);
        }
    }

    @Override
    public final void onProgressChanged(int position) {
        // getTabAt returns null for an out-of-range position, so such an update is dropped.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
