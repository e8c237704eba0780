/*
 * Relays click callbacks from music rows to whatever SectionClickListener the MusicRowView holds,
 * skipping the call when that listener is null. Tag clicks also start a karaoke API request chosen
 * by the row's data type, and entry changes show or hide the row and set its footer text. The
 * view's listener is fetched on each callback, so replacing it on the view takes effect at once.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.Karaoke;
import tv.quasalia.util.BindingAdaptersKt;

public final class KaraokeDelegateListener implements SectionClickListener {

    public final MusicRowView view;


    public KaraokeDelegateListener(MusicRowView musicRowView) {
        this.view = musicRowView;
    }

    @Override
    public final void onKaraokeLongClick(Karaoke karaoke) {
        SectionClickListener listener = this.view.getListener();
        if (listener != null) {
            listener.onKaraokeLongClick(karaoke);
        }
    }

    @Override
    public final void onKaraokeAction(Karaoke item) {
        SectionClickListener listener = this.view.getListener();
        if (listener != null) {
            listener.onKaraokeAction(item);
        }
    }

    @Override
    public final void onEntryClick(ViewEntry entry) {
        SectionClickListener listener = this.view.getListener();
        if (listener != null) {
            listener.onEntryClick(entry);
        }
    }

    // Forwards the click, then requests the karaoke list matching the entry's tag.
    @Override
    public final void onEntryTagClick(ViewEntry entry) {
        // The tag is read once and drives both the query and the callback built below.
        String tag = entry.tag;
        MusicRowView musicRowView = view;
        SectionClickListener listener = musicRowView.getListener();
        if (listener != null) {
            listener.onEntryTagClick(entry);
        }
        Karaoke.DATA_TYPE dataType = musicRowView.dataType;
        int[] switchMap = DataTypeSwitchMap.$SwitchMap$tv$quasalia$service$data$Karaoke$DATA_TYPE;
        String listType;
        // The switch map turns the enum ordinal into case 1 for the artists list and case 2 for
        // the musics list; any other data type goes to throwUnsupportedOperation and no request is
        // sent.
        switch (switchMap[dataType.ordinal()]) {
            case 1:
                listType = "artists";
                break;
            case 2:
                listType = "musics";
                break;
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return;
        }
        // The query is a single space when Intrinsics.areEqual(tag, "#") holds, and otherwise the tag itself.
        String query = Intrinsics.areEqual(tag, "#") ? " " : tag;
        // The same callback object is passed to whichever request below runs.
        KaraokeListCallback kVar = new KaraokeListCallback(listType, entry, musicRowView, query, dataType);
        // The switch repeats the first one so each case builds its own endpoint path; case 1
        // requests /v2/karaoke/artists and case 2 /v2/karaoke/musics.
        switch (switchMap[dataType.ordinal()]) {
            case 1: {
                ApiClient2 apiClient2 = new ApiClient2(musicRowView.getContext());
                HttpUrl.Builder newApiUrlBuilder = ApiClient2.newApiUrlBuilder("/v2/karaoke/artists");
                // The query goes out as parameter i[]: a tag of "#" sends one space, while a tag
                // of "Rock" sends "Rock".
                newApiUrlBuilder.addQueryParameter("i[]", query);
                apiClient2.execute(newApiUrlBuilder.build(), kVar);
                return;
            }

            case 2: {
                ApiClient2 apiClient2 = new ApiClient2(musicRowView.getContext());
                HttpUrl.Builder newApiUrlBuilder = ApiClient2.newApiUrlBuilder("/v2/karaoke/musics");
                newApiUrlBuilder.addQueryParameter("i[]", query);
                apiClient2.execute(newApiUrlBuilder.build(), kVar);
                return;
            }

            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return;
        }
    }

    @Override
    public final void onEntryChanged(ViewEntry viewEntry) {
        MusicRowView musicRowView = this.view;
        RowBinding binding = musicRowView.binding;
        // The binding must be set before any entry change arrives; otherwise
        // throwUninitializedPropertyAccessException is called with the name binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) binding.root;
        boolean z = true;
        if (viewEntry == null) {
            z = false;
        }
        // A null entry hides the root through setIsExist and returns before the footer is touched;
        // a non-null entry shows it.
        BindingAdaptersKt.setIsExist(linearLayout, z);
        if (viewEntry == null) {
            return;
        }
        RowBinding footerBinding = musicRowView.binding;
        if (footerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) footerBinding.footerView).setText(viewEntry.tag);
    }

    @Override
    public final void onKaraokeClick(Karaoke item) {
        SectionClickListener listener = this.view.getListener();
        if (listener != null) {
            listener.onKaraokeClick(item);
        }
    }
}
