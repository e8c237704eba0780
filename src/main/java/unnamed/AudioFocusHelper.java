/*
 * Tracks and changes the app's audio focus through Android's AudioManager, and exposes a duck
 * volume for playback. requestFocus uses the player state, playWhenReady and the current
 * focusState to decide whether to request, keep or give up focus. It builds one focus request
 * lazily and caches it in focusRequester. That cached request is reused for later requests and by
 * abandonFocus. requestFocus changes focusState only through setFocusState, which recomputes
 * duckVolume and notifies listener when that volume changes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusHelper {
	public s34 listener;
	public m60 focusRequester;
	public final Handler handler;
	public int focusState;
	public int focusGain;
	public final dzb audioManager;
	public z50 audioAttributes;
	/**
	 * Is 0.2 while focusState is 4 and 1.0 otherwise, starting at 1.0.
	 */
	public float duckVolume;

	public AudioFocusHelper(Context context, Looper looper, s34 listener) {
		this.duckVolume = 1.0F;
		this.audioManager = a3d.W(new j60(context, 0));
		this.listener = listener;
		handler = new Handler(looper);
		this.focusState = 0;
	}

	/**
	 * Releases focus only when a request exists and focusState is neither 0 nor 1. focusState
	 * itself is left unchanged, so callers set it afterwards, as requestFocus does with
	 * setFocusState(0).
	 */
	public final void abandonFocus() {
		if (this.focusState != 1 && this.focusState != 0 && this.focusRequester != null) {
			AudioManager manager = (AudioManager) this.audioManager.get();
			m60 request = this.focusRequester;
			// When q3d.a is 26 or more, the prebuilt AudioFocusRequest in request.f is abandoned;
			// otherwise the legacy call is made with the listener held in request.b.
			if (q3d.a >= 26) {
				AudioFocusRequest frameworkRequest = request.f;
				Objects.requireNonNull(frameworkRequest);
				manager.abandonAudioFocusRequest(frameworkRequest);
			} else {
				manager.abandonAudioFocus(request.b);
			}

		}
	}

	/**
	 * Repeated calls with the same state do nothing. Example: moving from 2 to 4 drops duckVolume
	 * to 0.2 and notifies listener; moving from 4 to 3 restores 1.0 and notifies again; moving
	 * from 2 to 3 keeps 1.0 and sends nothing.
	 */
	public final void setFocusState(int state) {
		if (this.focusState != state) {
			this.focusState = state;
			float volume;
			if (state == 4) {
				volume = 0.2F;
			} else {
				volume = 1.0F;
			}

			if (this.duckVolume != volume) {
				this.duckVolume = volume;
				s34 target = this.listener;
				if (target != null) {
					target.h.e(34);
				}
			}

		}
	}

	/**
	 * Returns 1, 0 or -1. If playerState is 1 or focusGain is not 1, focus is abandoned, the state
	 * is reset to 0 and 1 is returned. With playWhenReady false nothing is requested: focusState 1
	 * gives -1, 3 gives 0, and any other value gives 1. With playWhenReady true and focusState
	 * already 2, it returns 1 at once. Otherwise focus is requested, and the result moves
	 * focusState to 2 (returning 1) or to 1 (returning -1).
	 */
	public final int requestFocus(int playerState, boolean playWhenReady) {
		int result;
		if (playerState != 1 && this.focusGain == 1) {
			if (playWhenReady) {
				if (this.focusState != 2) {
					// The request is built only once; later calls reuse the cached focusRequester
					// together with its listener and handler.
					if (this.focusRequester == null) {
						m0 builder;
						m60 current = this.focusRequester;
						if (current == null) {
							builder = new m0(1);
							builder.d = z50.g;
							builder.b = this.focusGain;
						} else {
							builder = new m0(1);
							builder.b = current.a;
							builder.d = current.d;
							builder.c = current.e;
						}

						z50 attributes = this.audioAttributes;
						// pauseOnDuck is true only when the attributes' a field equals 1, and it
						// is stored in the new request.
						boolean pauseOnDuck = attributes != null && attributes.a == 1;

						Objects.requireNonNull(attributes);
						builder.d = attributes;
						builder.c = pauseOnDuck;
						i60 changeListener = new i60(this);
						Handler focusHandler = this.handler;
						Objects.requireNonNull(focusHandler);
						this.focusRequester = new m60(builder.b, changeListener, focusHandler, (z50) builder.d, builder.c);
					}

					AudioManager manager = (AudioManager) this.audioManager.get();
					m60 request = this.focusRequester;
					// Uses the same q3d.a split as abandonFocus, so a request is always released
					// through the same kind of call that made it.
					if (q3d.a >= 26) {
						AudioFocusRequest frameworkRequest = request.f;
						Objects.requireNonNull(frameworkRequest);
						result = manager.requestAudioFocus(frameworkRequest);
					} else {
						AudioManager.OnAudioFocusChangeListener changeListener = request.b;
						z50 attributes = request.d;
						int streamType;
						// Legacy stream type derived from the attributes
						if ((attributes.b & 1) == 1) {
							streamType = 1;
						} else {
							// When bit 1 of attributes.b is clear, attributes.c chooses the stream
							// type. Codes 1 and 12, and any unmatched value, give 3, while codes 5
							// and 7 to 10 all give 5.
							switch (attributes.c) {
								case 1:
									streamType = 3;
									break;
								case 2:
									streamType = 0;
									break;
								case 3:
									streamType = 8;
									break;
								case 4:
									streamType = 4;
									break;
								case 5:
								case 7:
								case 8:
								case 9:
								case 10:
									streamType = 5;
									break;
								case 6:
									streamType = 2;
									break;
								case 11:
									streamType = 10;
									break;
								case 12:
									streamType = 3;
									break;
								case 13:
									streamType = 1;
									break;
								default:
									streamType = 3;
							}
						}

						result = manager.requestAudioFocus(changeListener, streamType, request.a);
					}

					// Only a result of 1 counts as granted; any other result is treated as denied
					// and leaves focusState at 1.
					if (result == 1) {
						this.setFocusState(2);
						return 1;
					} else {
						this.setFocusState(1);
						return -1;
					}
				}
			} else {
				if (this.focusState == 1) {
					return -1;
				}

				if (this.focusState == 3) {
					return 0;
				}
			}

			return 1;
		} else {
			this.abandonFocus();
			this.setFocusState(0);
			return 1;
		}
	}
}
