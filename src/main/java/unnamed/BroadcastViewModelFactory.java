/*
 * Turns twelve dependencies, captured once in the constructor, into a RoomState2 view model for a
 * ViewModelProvider. Both create overloads ignore the requested class and build a new RoomState2
 * from the same stored references on each call, so every instance made by this factory shares
 * those dependency objects.
 */
package unnamed;

import tv.quasalia.media.broadcast.LiveBroadcaster;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BroadcastViewModelFactory implements ViewModelProvider.Factory {
    public final DerWriter derWriter;
    public final LiveBroadcaster.MODE mode;
    public final SettingsApiSource settingsApiSource;
    public final CoroutineOwner coroutineOwner;
    public final CollabEndRequest collabEndRequest;
    public final BattleRepository battleRepository;
    public final Grid grid;
    public final RoomDataSource roomDataSource;
    public final CacheHolder cacheHolder;
    public final RoomSession roomSession;
    public final Provider2 provider2;
    public final SnsLinkSource snsLinkSource;

    public BroadcastViewModelFactory(DerWriter derWriter, LiveBroadcaster.MODE mode, SettingsApiSource settingsApiSource, CoroutineOwner coroutineOwner, CollabEndRequest collabEndRequest, BattleRepository battleRepository, Grid grid, RoomDataSource roomDataSource, CacheHolder cacheHolder, RoomSession roomSession, Provider2 provider2, SnsLinkSource snsLinkSource) {
        this.derWriter = derWriter;
        this.mode = mode;
        this.settingsApiSource = settingsApiSource;
        this.coroutineOwner = coroutineOwner;
        this.collabEndRequest = collabEndRequest;
        this.battleRepository = battleRepository;
        this.grid = grid;
        this.roomDataSource = roomDataSource;
        this.cacheHolder = cacheHolder;
        this.roomSession = roomSession;
        this.provider2 = provider2;
        this.snsLinkSource = snsLinkSource;
    }

    /**
     * Returns a RoomState2 whatever class is asked for, so a caller requesting any other ViewModel
     * type still gets a RoomState2 and a cast to that other type at the call site would fail.
     */
    @Override
    public final ViewModel create(Class cls) {
        return new RoomState2(this.derWriter, this.mode, this.settingsApiSource, this.coroutineOwner, this.collabEndRequest, this.battleRepository, this.grid, this.roomDataSource, this.cacheHolder, this.roomSession, this.provider2, this.snsLinkSource);
    }

    /**
     * The CreationExtras are dropped, so saved-state handles or other extras never reach
     * RoomState2; the call just delegates to the single-argument create.
     */
    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }
}
