/*
 * A single Function1 serving four callbacks of a GameMakerFragment; kind picks the callback once,
 * at construction. Kind 0 styles a BackgroundModel, kind 1 pushes a new title list into the
 * fragment's adapter, and kind 2 hands a PagingState to the adapter. Any other kind reloads titles
 * for a search string through the fragment's view model. Every branch returns Unit, and the
 * fragment instance is shared by all four.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

import tv.quasalia.util.DimensionUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameMakerFragmentCallbacks implements Function1 {
    public final int kind;
    public final GameMakerFragment fragment;

    @Override
    public final Object invoke(Object arg) {
        Object unit = Unit.INSTANCE;
        GameMakerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BackgroundModel background = (BackgroundModel) arg;
                GameMakerFragment.Companion companion = GameMakerFragment.Companion;
                background.getClass();
                // Fixed 18 dp corner radius plus a color from the fragment's resources, looked up
                // with a null theme.
                background.cornerRadius = DimensionUtilKt.getDp(18);
                Resources resources = fragment.getResources();
                background.setColor(resources.getColor(2131100522, null));
                return unit;
            }
            case 1: {
                List titles = (List) arg;
                GameMakerFragment.Companion companion = GameMakerFragment.Companion;
                titles.getClass();

                GameTitleAdapter adapter = fragment.adapter;
                adapter.getClass();
                // Lists are compared by equality, not identity, so an equal list emitted again
                // skips the full notifyDataSetChanged rebind.
                if (!Intrinsics.areEqual(adapter.titles, titles)) {
                    adapter.titles = titles;
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                return unit;
            }
            case 2: {
                PagingState titleState = (PagingState) arg;
                GameTitleAdapter adapter = fragment.adapter;
                titleState.getClass();
                adapter.getClass();
                // The state is only stored; this branch does not notify the adapter.
                adapter.titleState = titleState;
                return unit;
            }
            default: {
                String title = (String) arg;
                GameTitleViewModel viewModel = fragment.fragmentViewModel;
                // Throws if fragmentViewModel has not been assigned, so this callback must only
                // fire after the fragment sets it up.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                    throw null;
                }
                title.getClass();
                // Requests titles for the fragment's game maker matching the given string, with
                // false as the third argument.
                viewModel.loadTitles(fragment.getMaker().getGameMakerId(), title, false);
                return unit;
            }
        }
    }

    public GameMakerFragmentCallbacks(GameMakerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
