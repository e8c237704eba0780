/*
 * Handles Android animation callbacks by a type code fixed at construction, casting the one stored
 * target to the class that code expects. Types 0 to 3 act mainly on animation end; type 1 also
 * marks its panel as animating on start, then clears that flag and refreshes the panel on end. For
 * any other type, the end callback starts a karaoke list request for a dialog, at most once per
 * dialog. The caller must pair each type with a target of the matching class, or the cast in the
 * callback throws ClassCastException.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ProgressBar;

import tv.quasalia.dialog.KaraokeSimpleListDialog;

public final class SwitchAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the branch each callback takes; values 0 to 3 are specific cases, and any other
     * value takes the dialog path.
     */
    public final int type;
    /**
     * Cast per type: androidx.mediarouter.app.d for 0, PanelAnimation for 1, Invokable for 2,
     * AnimationEndAction for 3, and AnimationHost otherwise.
     */
    public final Object target;

    public SwitchAnimationListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void noopAnimationStart(Animation animation) {
    }

    private final void noopAnimationEnd1(Animation animation) {
    }

    private final void noopAnimationEnd2(Animation animation) {
    }

    private final void noopAnimationEnd3(Animation animation) {
    }

    private final void noopAnimationEnd4(Animation animation) {
    }

    private final void noopAnimationEnd5(Animation animation) {
    }

    private final void noopAnimationEnd6(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Case 0 passes true to the target's j. Cases 2 and 3 run a callback, and only case 2
        // allows a null target.
        switch(this.type) {

            case 0: {
                ((androidx.mediarouter.app.d) this.target).j(true);
                return;
            }
            case 1: {
                // Clearing animating before the refresh lets the refresh see the panel as idle;
                // onAnimationStart set the flag to true.
                AnimatedPanel panel = ((PanelAnimation) this.target).panel;
                panel.animating = false;
                panel.refresh();
                return;
            }
            case 2: {
                // For type 2, a null target turns the end event into a no-op.
                if(((Invokable)this.target) != null) {
                    ((Invokable)this.target).invoke();
                }
                return;
            }
            case 3: {
                ((AnimationEndAction) this.target).invoke();
                return;
            }
            default: {
                // A null animation throws here, as it does in the default branch of the other
                // callbacks.
                animation.getClass();
                DialogHolder holder = ((AnimationHost) this.target).holder;
                // A null holder turns the end event into a no-op.
                if (holder != null) {
                    KaraokeSimpleListDialog dialog = (KaraokeSimpleListDialog) holder.dialog;
                    // The requested flag limits the request to once per dialog, so later animation
                    // ends do nothing.
                    if (!dialog.requested) {
                        EventLiveBinding binding = dialog.binding;
                        if (binding == null) {
                            // An unset binding ends in an exception instead of going on with a
                            // null binding.
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((ProgressBar) binding.progressBar).post(new DialogRunnable(dialog, 1));
                        // One callback and one client serve the request built below; the list type
                        // chooses the path and query.
                        KaraokeListCallback callback = new KaraokeListCallback(dialog);
                        ApiClient client = new ApiClient(dialog.getContext());
                        KaraokeSimpleListDialog.KaraokeListType value = (KaraokeSimpleListDialog.KaraokeListType) dialog.listType.getValue();
                        // Keyword lists query musics or artists through the q parameter. For
                        // example, searchMusic true with keyword "abc" requests /v2/karaoke/musics
                        // with q=abc.
                        if (value instanceof KaraokeSimpleListDialog.KaraokeListType.Keyword) {
                            KaraokeSimpleListDialog.KaraokeListType.Keyword keyword = (KaraokeSimpleListDialog.KaraokeListType.Keyword) value;
                            boolean searchMusic = keyword.searchMusic;
                            String query = keyword.keyword;
                            if (searchMusic) {
                                UrlBuilder builder = ApiClient.urlBuilder("/v2/karaoke/musics");
                                builder.addQueryParameter("q", query);
                                client.get(builder.build(), callback);
                            } else {
                                UrlBuilder builder = ApiClient.urlBuilder("/v2/karaoke/artists");
                                builder.addQueryParameter("q", query);
                                client.get(builder.build(), callback);
                            }
                        } else if (value instanceof KaraokeSimpleListDialog.KaraokeListType.ListId) {
                            // List and artist ids are sent as decimal strings; list id 12, for
                            // example, gives list_id=12 on the musics path.
                            int listId = ((KaraokeSimpleListDialog.KaraokeListType.ListId) value).listId;
                            UrlBuilder builder = ApiClient.urlBuilder("/v2/karaoke/musics");
                            builder.addQueryParameter("list_id", String.valueOf(listId));
                            client.get(builder.build(), callback);
                        } else {
                            // Any other list type reaches the exhaustiveness check and returns
                            // without marking the dialog as requested.
                            if (!(value instanceof KaraokeSimpleListDialog.KaraokeListType.ArtistId)) {
                                WhenChecks.noBranchMatched();
                                return;
                            }
                            int artistId = ((KaraokeSimpleListDialog.KaraokeListType.ArtistId) value).artistId;
                            UrlBuilder builder = ApiClient.urlBuilder("/v2/karaoke/musics");
                            builder.addQueryParameter("artist", String.valueOf(artistId));
                            client.get(builder.build(), callback);
                        }
                        // Set only after a request is sent, so a failed type match leaves it
                        // false.
                        dialog.requested = true;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeats do nothing except the null check on the animation in the default type.
        switch(this.type) {

            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                animation.getClass();
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch(this.type) {

            case 0: {
                break;
            }
            // Marks the panel busy while the animation runs; the end callback clears the flag.
            case 1: {
                ((PanelAnimation)this.target).panel.animating = true;
                break;
            }
            case 2:
            case 3: {
                break;
            }
            default: {
                animation.getClass();
                break;
            }
        }
    }
}
