/*
 * Forwards fragment results and gift-box level-up events to the host broadcast activity, choosing
 * the action by the tag fixed at construction. A result either sets the host's paused state, opens
 * the training guide, or launches a BroadcastActionTask on the broadcast view model's coroutine
 * scope, with the task's third argument chosen by the tag. Level-up events play a sound cue with
 * the item's level and the box's level count.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;

public final class BundleCallbacks implements FragmentResultListener, LevelUpListener {
	public final int tag;
	public final LiveBroadcastActivity2 host;

	public BundleCallbacks(LiveBroadcastActivity2 host, int tag) {
		this.tag = tag;
		this.host = host;
	}

	@Override
	public void onFragmentResult(String key, Bundle bundle) {
		int tag = this.tag;
		LiveBroadcastActivity2 host = this.host;
		// Tag 1 and every tag other than 0, 2, 3 and 4 reach the default branch, which builds the
		// task with 1.
		switch(tag) {
			case 0: {
				// Throws NullPointerException on a null bundle before the host is touched.
				bundle.getClass();
				host.setStreamPaused(bundle.getBoolean("bundleKeySharedByTwitter"));
				return;
			}
			case 2: {
				bundle.getClass();
				host.getBinding().trainingGuideLayout.show("https://site.example/p/yf4qqsxz");
				return;
			}
			case 3: {
				bundle.getClass();
				LiveBroadcastViewModel viewModel = host.getBroadcastViewModel();
				ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new BroadcastActionTask(viewModel, null, 2), 3);
				return;
			}
			case 4: {
				bundle.getClass();
				LiveBroadcastViewModel viewModel = host.getBroadcastViewModel();
				ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new BroadcastActionTask(viewModel, null, 0), 3);
				return;
			}
			default: {
				bundle.getClass();
				LiveBroadcastViewModel viewModel = host.getBroadcastViewModel();
				ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new BroadcastActionTask(viewModel, null, 1), 3);
			}
		}
	}

	@Override
	public void onLevelUp(ExplosionItem item) {
		item.getClass();
		LiveBroadcastActivity2 host = this.host;
		GiftBoxSoundPlayer soundPlayer = host.eventObserver;
		Integer level = item.level;
		ExplosionConfig boxResource = host.getBinding().giftBoxContainer.getBoxResource();
		// Null, not zero, when the gift box has no resource.
		Integer levelCount = boxResource != null ? Integer.valueOf(boxResource.levels.size()) : null;
		soundPlayer.playSound(SoundCue.LevelUp, level, levelCount);
	}
}
