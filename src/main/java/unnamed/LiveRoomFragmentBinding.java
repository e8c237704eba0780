/*
 * Binds a StreamingUsersViewModel's LiveData flags to the visibility, enabled state and text style
 * of the screen's views, with the included network-error layout held as mboundView1. When s
 * reports a change, the matching onFieldChange handler sets that LiveData's own dirty bit.
 * setViewModel sets bit 512, and p sets bit 1024 for the first full pass. c takes and clears the
 * bits under the object monitor, recomputes only the values whose masks are hit, and writes only
 * the views those masks cover. It then calls the included binding's d. l and p also forward to the
 * included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.ChildContentNotClickableView;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.FullScreenMovieGridView;
import tv.quasalia.widget.NetworkRefreshLayout;
import androidx.lifecycle.MutableLiveData;

public final class LiveRoomFragmentBinding extends ViewDataBinding {
	/**
	 * The view_network_error layout sits in binding slot 13, which the constructor reads as
	 * mboundView1.
	 */
	public static final ParseSettings INCLUDES;
	/**
	 * Maps view ids to slots 14 to 19 of the bindings array; the constructor clears no tag on the
	 * views in those slots.
	 */
	public static final SparseIntArray VIEW_ID_MAP;
	public final LinearLayout layoutContainer;
	public StreamingUsersViewModel viewModel;
	public final QuasaliaErrorRetryBinding mboundView1;
	public final FadeDotSpinner mboundView12;
	public final View mboundView6;
	public final ComposeView mboundView7;
	public final FadeDotSpinner mboundView8;
	public final NestedScrollView mboundView9;
	public final Button actionButton;
	public final ComposeView composeBottom;
	public final ComposeView composeEmpty;
	public final ComposeView composeHeader;
	public final FrameLayout frameBottom;
	public final FrameLayout frameTop;
	public final ActionHeaderView headerView;
	public final ChildContentNotClickableView layoutContent;
	public final NetworkRefreshLayout refreshLayout;
	public final FullScreenMovieGridView searchGrid;
	public final RecyclerView searchResultView;
	public final TextView titleView;

	static {
		INCLUDES = new ParseSettings(20, 23);
		INCLUDES.setIncludes(2, new int[]{13}, new int[]{2131559072}, new String[]{"view_network_error"});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(2131363574, 14);
		VIEW_ID_MAP.put(R.id.content, 15);
		VIEW_ID_MAP.put(2131362627, 16);
		VIEW_ID_MAP.put(2131362434, 17);
		VIEW_ID_MAP.put(2131362979, 18);
		VIEW_ID_MAP.put(2131364033, 19);
	}

	/**
	 * Bits 0 to 8 mark changes by local field id, bit 9 (512) marks the view model and bit 10
	 * (1024) the initial pass; the higher bits c sets live only in its local copy.
	 */
	public long dirtyFlags;

	public LiveRoomFragmentBinding(View root) {
		// 9 is the number of observable local fields, matching ids 0 to 8 handled in s.
		super(9, root, null);
		// Resolves the root hierarchy into a 20-slot array laid out by INCLUDES and VIEW_ID_MAP;
		// each field below casts one slot.
		Object[] bindings = ViewDataBinding.r(root, 20, INCLUDES, VIEW_ID_MAP);

		this.layoutContent = ((ChildContentNotClickableView) bindings[15]);
		this.actionButton = ((Button) bindings[12]);
		this.actionButton.setTag(null);

		this.searchResultView = ((RecyclerView) bindings[16]);
		this.composeHeader = ((ComposeView) bindings[5]);
		this.composeHeader.setTag(null);
		this.titleView = ((TextView) bindings[8]);
		this.titleView.setTag(null);

		this.frameTop = ((FrameLayout) bindings[0]);
		this.frameTop.setTag(null);
		this.headerView = ((ActionHeaderView) bindings[1]);
		this.headerView.setTag(null);

		this.mboundView12 = ((FadeDotSpinner) bindings[11]);
		this.mboundView12.setTag(null);

		this.frameBottom = ((FrameLayout) bindings[2]);
		this.frameBottom.setTag(null);
		this.mboundView6 = ((View) bindings[6]);
		this.mboundView6.setTag(null);

		this.searchGrid = ((FullScreenMovieGridView) bindings[9]);
		this.searchGrid.setTag(null);

		this.mboundView1 = ((QuasaliaErrorRetryBinding) bindings[13]);
		if (this.mboundView1 != null) {
			this.mboundView1.j = this;
		}

		this.composeBottom = ((ComposeView) bindings[4]);
		this.composeBottom.setTag(null);

		this.layoutContainer = ((LinearLayout) bindings[10]);
		this.layoutContainer.setTag(null);

		this.refreshLayout = ((NetworkRefreshLayout) bindings[3]);
		this.refreshLayout.setTag(null);

		this.mboundView7 = ((ComposeView) bindings[19]);
		this.mboundView8 = ((FadeDotSpinner) bindings[18]);
		this.mboundView9 = ((NestedScrollView) bindings[14]);

		this.composeEmpty = ((ComposeView) bindings[7]);
		this.composeEmpty.setTag(null);

		// p, called just below, replaces this with the initial-pass bit 1024 alone.
		this.dirtyFlags = -1L;
		z(root);
		p();
	}

	// Rebinds only the views whose dirty bits are set.
	@Override
	public final void c() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		StreamingUsersViewModel viewModel = this.viewModel;
		MutableLiveData showBanned;
		Boolean showBannedValue;
		Boolean showRetryValue;
		boolean retry;
		int noUsersVisibility;
		int spinnerVisibility;
		boolean empty;
		int headerVisibility;
		boolean offline;
		int bottomVisibility;
		int refreshVisibility;
		int errorVisibility;
		int boldTextStyle;
		int emptyVisibility;
		int finishedFlag;
		MutableLiveData showRetry;
		// 0x7df covers every dirty bit except 32, the included binding, so a change only inside
		// the included layout skips all view-model reads.
		if ((j & 0x7dfL) != 0) {
			// Each section's mask is its own bit plus 0x600 (view model and initial pass); 0x601
			// is showOffline. Offline hides refreshLayout (8) and shows it otherwise (0).
			long offlineDirty = j & 0x601L;
			if (offlineDirty != 0) {
				MutableLiveData showOffline;
				if (viewModel != null) {
					showOffline = viewModel.showOffline;
				} else {
					showOffline = null;
				}
				// B gets local field id 0 and the LiveData, which is null when there is no view
				// model.
				B(0, showOffline);
				offline = ViewDataBinding.x(showOffline != null ? (Boolean) showOffline.getValue() : null);
				if (offlineDirty != 0) {
					// Of the bits ORed into the local j here and in the later sections, only
					// 0x40000 and 0x100000 are tested afterwards.
					j |= offline ? 4294967296L : 2147483648L;
				}
				refreshVisibility = offline ? 8 : 0;
			} else {
				refreshVisibility = 0;
				offline = false;
			}
			long loadingDirty = j & 0x602L;
			if (loadingDirty != 0) {
				MutableLiveData showLoading;
				if (viewModel != null) {
					showLoading = viewModel.showLoading;
				} else {
					showLoading = null;
				}
				B(1, showLoading);
				boolean loading = ViewDataBinding.x(showLoading != null ? (Boolean) showLoading.getValue() : null);
				if (loadingDirty != 0) {
					j |= loading ? 268435456L : 134217728L;
				}
				// Loading hides composeBottom.
				bottomVisibility = loading ? 8 : 0;
			} else {
				bottomVisibility = 0;
			}
			long errorDirty = j & 0x604L;
			if (errorDirty != 0) {
				MutableLiveData showError;
				if (viewModel != null) {
					showError = viewModel.showError;
				} else {
					showError = null;
				}
				B(2, showError);
				boolean error = ViewDataBinding.x(showError != null ? (Boolean) showError.getValue() : null);
				if (errorDirty != 0) {
					j |= error ? 16777216L : 8388608L;
				}
				// An error shows both actionButton and layoutContainer; without an error both are
				// gone.
				errorVisibility = error ? 0 : 8;
			} else {
				errorVisibility = 0;
			}
			long emptyDirty = j & 0x688L;
			if (emptyDirty != 0) {
				MutableLiveData showEmpty;
				if (viewModel != null) {
					showEmpty = viewModel.showEmpty;
				} else {
					showEmpty = null;
				}
				B(3, showEmpty);
				empty = ViewDataBinding.x(showEmpty != null ? (Boolean) showEmpty.getValue() : null);
				if (emptyDirty != 0) {
					// 0x100000 marks empty as true, which later forces showRetry to be read again
					// for the divider.
					if (empty) {
						j |= 0x100000L;
					} else {
						j |= 0x80000L;
					}
				}
				if ((j & 0x608L) != 0) {
					j |= empty ? 67108864L : 33554432L;
				}
				// composeHeader is visible only while empty is true.
				if ((j & 0x608L) != 0 && !empty) {
					headerVisibility = 8;
				} else {
					headerVisibility = 0;
				}
			} else {
				headerVisibility = 0;
				empty = false;
			}
			long bannedDirty = j & 0x610L;
			if (bannedDirty != 0) {
				if (viewModel != null) {
					showBanned = viewModel.showBanned;
				} else {
					showBanned = null;
				}
				B(4, showBanned);
				if (showBanned != null) {
					showBannedValue = (Boolean) showBanned.getValue();
				} else {
					showBannedValue = null;
				}
				boolean banned = ViewDataBinding.x(showBannedValue);
				if (bannedDirty != 0) {
					j |= banned ? 0x400000L : 0x200000L;
				}
				// Banned shows the mboundView12 spinner.
				spinnerVisibility = banned ? 0 : 8;
			} else {
				spinnerVisibility = 0;
				showBanned = null;
				showBannedValue = null;
			}
			if ((j & 0x650L) != 0) {
				MutableLiveData showFinished;
				if (viewModel != null) {
					showFinished = viewModel.showFinished;
				} else {
					showFinished = null;
				}
				B(6, showFinished);
				// showFinished drives both the value passed to setTextStyle and, through 0x40000,
				// the button's enabled state.
				boldTextStyle = ViewDataBinding.x(showFinished != null ? (Boolean) showFinished.getValue() : null) ? 1 : 0;
				if ((j & 0x640L) != 0) {
					j |= boldTextStyle != 0 ? 16384L : 8192L;
				}
				if ((j & 0x650L) != 0) {
					j |= boldTextStyle != 0 ? 0x40000L : 0x20000L;
				}
				// When only showBanned's bit is dirty (0x650 hit, 0x640 clear), setTextStyle isn't
				// called, so boldTextStyle is zeroed while finishedFlag keeps the finished value
				// for the enabled check.
				if ((j & 0x640L) != 0) {
					finishedFlag = boldTextStyle;
				} else {
					finishedFlag = boldTextStyle;
					boldTextStyle = 0;
				}
			} else {
				boldTextStyle = 0;
				finishedFlag = 0;
			}
			long retryDirty = j & 0x680L;
			if (retryDirty != 0) {
				if (viewModel != null) {
					showRetry = viewModel.showRetry;
				} else {
					showRetry = null;
				}
				B(7, showRetry);
				if (showRetry != null) {
					showRetryValue = (Boolean) showRetry.getValue();
				} else {
					showRetryValue = null;
				}
				retry = ViewDataBinding.x(showRetryValue);
				if (retryDirty != 0) {
					j |= retry ? 0x40000000L : 0x20000000L;
				}
				// Retry shows composeEmpty.
				emptyVisibility = retry ? 0 : 8;
			} else {
				showRetryValue = null;
				retry = false;
				showRetry = null;
				emptyVisibility = 0;
			}
			long noUsersDirty = j & 0x700L;
			if (noUsersDirty != 0) {
				MutableLiveData showNoUsers;
				if (viewModel != null) {
					showNoUsers = viewModel.showNoUsers;
				} else {
					showNoUsers = null;
				}
				B(8, showNoUsers);
				boolean noUsers = ViewDataBinding.x(showNoUsers != null ? (Boolean) showNoUsers.getValue() : null);
				// No users shows titleView and searchGrid.
				noUsersVisibility = noUsers ? 0 : 8;
				j = noUsersDirty != 0 ? j | (noUsers ? 4096L : 2048L) : j;
			} else {
				noUsersVisibility = 0;
			}
		} else {
			spinnerVisibility = 0;
			emptyVisibility = 0;
			noUsersVisibility = 0;
			boldTextStyle = 0;
			errorVisibility = 0;
			refreshVisibility = 0;
			finishedFlag = 0;
			bottomVisibility = 0;
			offline = false;
			headerVisibility = 0;
			empty = false;
			showRetryValue = null;
			showBanned = null;
			showBannedValue = null;
			retry = false;
			showRetry = null;
		}
		boolean buttonEnabled;
		// Reads showBanned again when showFinished is true, because a pass dirty only in
		// showFinished skipped the banned section. If showFinished turns true while showBanned is
		// false, j holds 0x40 and 0x40000, banned reads false, and buttonEnabled becomes true.
		if ((j & 0x40000L) != 0) {
			if (viewModel != null) {
				showBanned = viewModel.showBanned;
			}
			B(4, showBanned);
			boolean banned = ViewDataBinding.x(showBanned != null ? (Boolean) showBanned.getValue() : showBannedValue);
			buttonEnabled = !banned;
			j = (j & 0x610L) != 0 ? banned ? j | 0x400000L : j | 0x200000L : j;
		} else {
			buttonEnabled = false;
		}
		// Reads showRetry again when empty is true, because a pass dirty only in showEmpty skipped
		// the retry section, so the divider still uses the current retry value.
		if ((j & 0x100000L) != 0) {
			if (viewModel != null) {
				showRetry = viewModel.showRetry;
			}
			B(7, showRetry);
			retry = ViewDataBinding.x(showRetry != null ? (Boolean) showRetry.getValue() : showRetryValue);
			if ((j & 0x680L) != 0) {
				if (retry) {
					j |= 0x40000000L;
				} else {
					j |= 0x20000000L;
				}
			}
		}
		// The button ends enabled only when showFinished is true and showBanned is false.
		if ((j & 0x650L) == 0 || finishedFlag == 0) {
			buttonEnabled = false;
		}
		long emptyRetryDirty = j & 0x688L;
		int dividerVisibility;
		if (emptyRetryDirty != 0) {
			// The divider mboundView6 shows only when empty and retry are both true; empty true
			// with retry false gives 8.
			if (!empty) {
				retry = false;
			}
			if (emptyRetryDirty != 0) {
				j |= retry ? 65536L : 32768L;
			}
			dividerVisibility = retry ? 0 : 8;
		} else {
			dividerVisibility = 0;
		}
		if ((j & 0x650L) != 0) {
			this.actionButton.setEnabled(buttonEnabled);
		}
		if ((j & 0x604L) != 0) {
			this.actionButton.setVisibility(errorVisibility);
			this.layoutContainer.setVisibility(errorVisibility);
		}
		if ((j & 0x640L) != 0) {
			BindingAdaptersKt.setTextStyle(this.actionButton, boldTextStyle);
		}
		if ((j & 0x608L) != 0) {
			this.composeHeader.setVisibility(headerVisibility);
		}
		if ((j & 0x700L) != 0) {
			this.titleView.setVisibility(noUsersVisibility);
			this.searchGrid.setVisibility(noUsersVisibility);
		}
		// Set on the initial pass only: the header title and error message strings are read from
		// resources once.
		if ((j & 0x400L) != 0) {
			this.headerView.setHeaderTitle(this.headerView.getResources().getString(2131952655));
			this.mboundView1.setMessage(this.e.getResources().getString(2131952123));
		}
		if ((j & 0x610L) != 0) {
			this.mboundView12.setVisibility(spinnerVisibility);
		}
		if ((j & 0x688L) != 0) {
			this.mboundView6.setVisibility(dividerVisibility);
		}
		if ((j & 0x601L) != 0) {
			BindingAdaptersKt.setIsExist(this.mboundView1.e, offline);
			this.refreshLayout.setVisibility(refreshVisibility);
		}
		if ((j & 0x602L) != 0) {
			this.composeBottom.setVisibility(bottomVisibility);
		}
		if ((j & 0x680L) != 0) {
			this.composeEmpty.setVisibility(emptyVisibility);
		}
		// Called on every pass, even when the only dirty bit was 32.
		this.mboundView1.d();
	}

	@Override
	public final boolean l() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return this.mboundView1.l();
	}

	@Override
	public final void p() {
		synchronized (this) {
			this.dirtyFlags = (long) 1024;
		}
		this.mboundView1.p();
		u();
	}

	/**
	 * Routes a change by local field id to its handler; only fieldId 0 counts, and unknown ids
	 * return false.
	 */
	@Override
	public final boolean s(int localFieldId,
								 int fieldId,
								 Object object) {
		boolean editorErrorInit5;
		switch (localFieldId) {
			case (0):
				editorErrorInit5 = onFieldChange0((MutableLiveData) object, fieldId);
				break;
			case (1):
				editorErrorInit5 = onFieldChange1((MutableLiveData) object, fieldId);
				break;
			case (2):
				editorErrorInit5 = onFieldChange2((MutableLiveData) object, fieldId);
				break;
			case (3):
				editorErrorInit5 = onFieldChange3((MutableLiveData) object, fieldId);
				break;
			case (4):
				editorErrorInit5 = onFieldChange4((MutableLiveData) object, fieldId);
				break;
			case (5):
				editorErrorInit5 = onFieldChange5((QuasaliaErrorRetryBinding) object, fieldId);
				break;
			case (6):
				editorErrorInit5 = onFieldChange6((MutableLiveData) object, fieldId);
				break;
			case (7):
				editorErrorInit5 = onFieldChange7((MutableLiveData) object, fieldId);
				break;
			case (8):
				editorErrorInit5 = onFieldChange8((MutableLiveData) object, fieldId);
				break;
			default:
				return false;
		}
		if (editorErrorInit5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each handler ORs in 1 shifted left by its local field id under the monitor, so c's swap of
	 * dirtyFlags can't lose it: id 0 sets 1, id 8 sets 256.
	 */
	private boolean onFieldChange0(MutableLiveData showOffline, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange1(MutableLiveData showLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange2(MutableLiveData showError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange3(MutableLiveData showEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange4(MutableLiveData showBanned, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Id 5 is the included binding, bit 32, which c's 0x7df mask leaves out.
	 */
	private boolean onFieldChange5(QuasaliaErrorRetryBinding mboundView1, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange6(MutableLiveData showFinished, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange7(MutableLiveData showRetry, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 128L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChange8(MutableLiveData showNoUsers, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 256L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding is given the same lifecycle owner.
		this.mboundView1.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Bit 512 is in every section's mask, so after a view-model swap the next c recomputes every
	 * view the view model drives.
	 */
	public final void setViewModel(StreamingUsersViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 512;
		}
		b(344);
		u();
	}

	@Override
	public final boolean A(int variableId,
									Object variable) {
		// 344 is the only variable id accepted; the value goes to setViewModel, so it must be a
		// StreamingUsersViewModel or the cast throws.
		if (344 == variableId) {
			setViewModel((StreamingUsersViewModel) variable);
			return true;
		}
		return false;
	}
}
