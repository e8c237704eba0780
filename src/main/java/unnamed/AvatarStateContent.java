/*
 * Renders the content of one AvatarEditTab page. invoke takes a scope, a page index and a
 * Composer, maps the index to a tab and draws one of three sections from the slots and state
 * captured in the constructor. Ordinal 0 shows ContentSwitch over avatarListUiState with the
 * header and body slots. Ordinal 1 shows ColorPalette over backgroundUiState with the footer,
 * sheet and sheet-action slots. Ordinal 2 shows the avatar parameters with the preview start and
 * end callbacks.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AvatarStateContent implements Function4 {

    public final Function1 headerSlot;
    public final Function0 bodySlot;
    public final ComposableItemContent footerSlot;
    public final Function1 sheetSlot;
    public final Function0 sheetAction;
    public final AvatarBroadcastUiState uiState;
    public final AvatarParameters avatarParameters;
    public final Function2 startPreview;
    public final Function2 endPreview;

    public AvatarStateContent(
            AvatarBroadcastUiState uiState,
            Function1 headerSlot,
            Function0 bodySlot,
            ComposableItemContent footerSlot,
            Function1 sheetSlot,
            Function0 sheetAction,
            AvatarParameters avatarParameters,
            Function2 startPreview,
            Function2 endPreview) {
        this.uiState = uiState;
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.sheetSlot = sheetSlot;
        this.sheetAction = sheetAction;
        this.avatarParameters = avatarParameters;
        this.startPreview = startPreview;
        this.endPreview = endPreview;
    }

    /**
     * Arguments arrive untyped. The first is cast to sk9, the second is the page index and the
     * third the Composer, while the fourth is only null-checked through getClass(). A page index
     * outside AvatarEditTab.entries throws from List.get before anything is composed.
     */
    @Override
    public final Object invoke(Object itemProvider, Object state,
                               Object it, Object index) {
        sk9 scope = (sk9) itemProvider;
        int page = (Integer) state;
        Composer composer = (Composer) it;
        ((Integer) index).getClass();
        scope.getClass();
        // Dispatch goes through ordinal(), so reordering the AvatarEditTab constants changes which
        // content each page shows.
        switch (((AvatarEditTab) AvatarEditTab.entries.get(page)).ordinal()) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens its own replace group with a distinct constant key and closes
                // it before break. Switching pages therefore swaps whole groups instead of mixing
                // their slots, and every start call must stay paired with its end call.
                composerImpl.startReplaceGroup(-1432728015);
                ComposeBlocks.ContentSwitch(
                    uiState.avatarListUiState, null,
                    headerSlot, bodySlot, composerImpl, 0);
                composerImpl.endReplaceGroup();
                break;
            }
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1432424897);
                ColorPalette.ContentForState(
                    uiState.backgroundUiState, null, footerSlot,
                    sheetSlot, sheetAction, composerImpl, 0);
                composerImpl.endReplaceGroup();
                break;
            }
            case 2: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1432043504);
                // Only this tab reads isDiffAvatarEnabled, which goes in as the second argument of
                // AvatarParametersContent.
                boolean isCustomEnabled = uiState.isDiffAvatarEnabled;
                MathUtils.AvatarParametersContent(
                    avatarParameters,
                    isCustomEnabled,
                    null,
                    startPreview,
                    endPreview,
                    composerImpl,
                    0
                );
                composerImpl.endReplaceGroup();
                break;
            }
            default:
                // Any other ordinal throws the value returned by ContextStringJoiner.f.
                throw ContextStringJoiner.f((ComposerImpl) composer, 1893444617, false);
        }
        return Unit.INSTANCE;
    }
}
