/*
 * Data binding for a game-title search screen. Setters and observed LiveData mark bits in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only the
 * sources whose bits are set, derives extra bits for intermediate choices, and shows or hides
 * views. The search bar follows loading. The list shows when results are non-empty and loading is
 * off. The description block shows when results are empty, loading is off and there is no error.
 * The title and empty-text views follow game.isEmpty().
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.quasalia.service.data.GameMaker;
import tv.quasalia.util.BindingAdaptersKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class GameSearchItemBinding2 extends DataBindingBase2 {
    public static final int BASE_ID = 0;
    public GameTitleViewModel viewModel;
    public GameMaker game;
    public BackgroundModel bgModel;
    public View.OnClickListener clickHandler;
    /**
     * Bit layout. 1 is loading, 2 is error and 4 is results, all observed LiveData. 8 is bgModel,
     * 16 viewModel, 32 game, 64 clickHandler and 128 everything. Inside executeBindings, 256 or
     * 512 means results non-empty or empty, 1024 or 2048 means empty-and-idle false or true, and
     * 4096 or 8192 means results empty or non-empty.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final LinearLayout descriptionLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchBar;
    public final TextView titleText;

    public GameSearchItemBinding2(ViewScope dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView textView2, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        // The 4 matches the local field slots 0 to 3 that onFieldChange handles and the
        // registration calls use.
        super(4, view, dataBindingComponent);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.descriptionLayout = linearLayout;
        this.emptyText = textView2;
        this.recyclerView = recyclerView;
        this.searchBar = relativeLayout;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        BackgroundModel backgroundModel = (BackgroundModel) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8L;
                                return true;
                            }
                        }
                    }
                } else {
                    LiveData observableValue = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                MutableLiveData observableSource = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            MutableLiveData observableSource2 = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Ids 217, 206, 17 and 243 are this layout's variables; any other id returns false and
        // changes nothing.
        if (217 == variableId) {
            setViewModel((GameTitleViewModel) obj);
            return true;
        } else if (206 == variableId) {
            setGame((GameMaker) obj);
            return true;
        } else if (17 == variableId) {
            setBgModel((BackgroundModel) obj);
            return true;
        } else if (243 != variableId) {
            return false;
        } else {
            setClickHandler((View.OnClickListener) obj);
            return true;
        }
    }

    public final void setBgModel(BackgroundModel backgroundModel) {
        // Only bgModel is registered as an observable, so later changes inside it set bit 8
        // through onFieldChange; the other setters store plain references.
        updateRegistration(3, backgroundModel);
        this.bgModel = backgroundModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    public final void setGame(GameMaker game) {
        this.game = game;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(206);
        requestRebind();
    }

    public final void setViewModel(GameTitleViewModel gameTitleViewModel) {
        this.viewModel = gameTitleViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(243);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 128, which every mask guarding a view update includes directly or
            // through the derived bits, so the next pass rebinds every view.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and zeroed under the lock, so changes arriving during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameTitleViewModel viewModel = this.viewModel;
        GameMaker game = this.game;
        BackgroundModel bgModel = this.bgModel;
        View.OnClickListener clickHandler = this.clickHandler;
        // 0x97 covers all, viewModel, results, error and loading; the nested loading read uses
        // 0x91, which covers all, viewModel and loading.
        long viewModelDirty = dirty & 0x97L;
        boolean showDescription = false;
        LiveData loadingField;
        Boolean loadingValue;
        boolean resultsEmpty;
        boolean hasResults;
        boolean loading;
        if (viewModelDirty != 0L) {
            if ((dirty & 0x91L) != 0L) {
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                }
                updateLiveDataRegistration(0, loadingField);
                if (loadingField != null) {
                    loadingValue = (Boolean) loadingField.getValue();
                } else {
                    loadingValue = null;
                }
                loading = DataBindingBase2.safeUnbox(loadingValue);
            } else {
                loading = false;
                loadingField = null;
                loadingValue = null;
            }
            LiveData resultsField;
            if (viewModel != null) {
                resultsField = viewModel.results;
            } else {
                resultsField = null;
            }
            updateLiveDataRegistration(2, resultsField);
            List results;
            if (resultsField != null) {
                results = (List) resultsField.getValue();
            } else {
                results = null;
            }
            // A null results list counts as not empty, so the description stays hidden and the
            // list may show while loading is off.
            if (results != null) {
                resultsEmpty = results.isEmpty();
            } else {
                resultsEmpty = false;
            }
            if (viewModelDirty != 0L) {
                // Records which results branch was taken; 512 (empty) later triggers the second
                // loading read needed for the empty-and-idle check.
                dirty |= resultsEmpty ? 512L : 256L;
            }
            long resultsDirty = dirty & 0x95L;
            if (resultsDirty != 0L) {
                hasResults = !resultsEmpty;
                if (resultsDirty != 0L) {
                    // 8192 marks non-empty results, the other trigger for re-reading loading,
                    // since showList needs notLoading.
                    dirty |= !resultsEmpty ? 8192L : 4096L;
                }
            } else {
                hasResults = false;
            }
        } else {
            resultsEmpty = false;
            hasResults = false;
            loading = false;
            loadingField = null;
            loadingValue = null;
        }
        boolean gameEmpty;
        // Game bits come from 32 or 128; a null game counts as not empty.
        if ((dirty & 0xa0L) != 0L && game != null) {
            gameEmpty = game.isEmpty();
        } else {
            gameEmpty = false;
        }
        boolean notLoading;
        // Example: results [] with loading false set 512. Loading is then re-read as false,
        // notLoading is true, and emptyAndIdle becomes true below.
        if ((dirty & 0x2200L) != 0L) {
            if (viewModel != null) {
                loadingField = viewModel.loading;
            }
            updateLiveDataRegistration(0, loadingField);
            // If the field is still null, the earlier loadingValue is used as the fallback.
            loading = DataBindingBase2.safeUnbox(loadingField != null ? (Boolean) loadingField.getValue() : loadingValue);
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long emptyDirty = dirty & 0x97L;
        boolean emptyAndIdle;
        if (emptyDirty != 0L) {
            if (resultsEmpty) {
                emptyAndIdle = notLoading;
            } else {
                emptyAndIdle = false;
            }
            if (emptyDirty != 0L) {
                // Only emptyAndIdle sets 0x800, which alone enables the error lookup. Otherwise
                // 0x400 is set and the error is neither read nor registered.
                if (emptyAndIdle) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        } else {
            emptyAndIdle = false;
        }
        long listDirty = 0x95L & dirty;
        boolean showList = notLoading;
        // Example: results [a] with loading false show the list; the same results with loading
        // true hide it.
        if (listDirty == 0L || !hasResults) {
            showList = false;
        }
        boolean noError;
        if ((dirty & 0x800L) != 0L) {
            LiveData errorField;
            if (viewModel != null) {
                errorField = viewModel.error;
            } else {
                errorField = null;
            }
            // Slot 1 is registered only on this path, that is, only after results have been found
            // empty while loading is off.
            updateLiveDataRegistration(1, errorField);
            noError = !DataBindingBase2.safeUnbox(errorField != null ? (Boolean) errorField.getValue() : null);
        } else {
            noError = false;
        }
        long descriptionDirty = dirty & 0x97L;
        // showDescription stays false unless the mask is set and emptyAndIdle is true; in that
        // case it equals noError.
        if (descriptionDirty != 0L && emptyAndIdle) {
            showDescription = noError;
        }
        if ((dirty & 0xa0L) != 0L) {
            // The title text and emptyText both take gameEmpty; how each reacts is decided inside
            // the adapters.
            BindingAdaptersKt.setSearchGameTitleDescriptionText(this.titleText, gameEmpty);
            BindingAdaptersKt.setIsExist(this.emptyText, gameEmpty);
        }
        if (descriptionDirty != 0L) {
            BindingAdaptersKt.setIsExist(this.descriptionLayout, showDescription);
        }
        // The listener is set again only when clickHandler (64) or all (128) changed; bgModel
        // follows the same pattern with 0x88 (8 or 128).
        if ((dirty & 0xc0L) != 0L) {
            this.emptyText.setOnClickListener(clickHandler);
        }
        if ((0x88L & dirty) != 0L) {
            BindingAdaptersKt.setBgModel(this.emptyText, bgModel);
        }
        if (listDirty != 0L) {
            BindingAdaptersKt.setIsExist(this.recyclerView, showList);
        }
        // The search bar follows the loading value directly, the inverse of the notLoading check
        // that gates the list and the description.
        if ((dirty & 0x91L) != 0L) {
            BindingAdaptersKt.setIsExist(this.searchBar, loading);
        }
    }
}
