/*
 * Function0 that runs one of five ProfileEditActivity actions, chosen by kind. Kinds 0 and 1
 * confirm or cancel a dialog, and kind 2 builds a view-model factory for LiveSessionViewModel from
 * the launch intent's SNS accounts. Kind 3 validates and saves the profile edit view, and any
 * other kind launches the pinned section. Kind 2 returns the built factory; every other branch
 * returns Unit.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import android.content.Intent;

import tv.quasalia.App;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.viewmodel.ProfileSnsAccounts;
import tv.quasalia.widget.ProfileEditView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditCallbacks implements Function0 {
    public final int kind;
    public final ProfileEditActivity activity;

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        ProfileEditActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int pageId = ProfileEditActivity.$stable;
                // Kinds 0 and 1 differ only in the flag given to onDialogResult: true here, false
                // in the next branch.
                activity.onDialogResult(true);
                return unit;
            }
            case 1: {
                int pageId = ProfileEditActivity.$stable;
                activity.onDialogResult(false);
                return unit;
            }
            case 2: {
                int pageId = ProfileEditActivity.$stable;
                Intent intent = activity.getIntent();
                intent.getClass();
                // When the intent lacks the snsAccounts extra, accounts built from empty strings
                // and false are used instead, so the dispatcher never receives null.
                ProfileSnsAccounts accounts = (ProfileSnsAccounts) Defaults2.getParcelableExtra(intent, "snsAccounts",
                        ProfileSnsAccounts.class);
                ProfileSnsAccounts accounts1 = accounts == null ? new ProfileSnsAccounts("", "", false, "", "")
                        : accounts;
                Object c = ApiClient2.companion;
                App app = App.instance;
                App appFromContainer = AppContainer.getApp();
                // Each call builds a new ApiClient2 over the container's App and shares it between
                // both repositories; nothing is cached between calls.
                ApiClient2 apiClient = new ApiClient2(appFromContainer);
                EventRepository eventRepo = new EventRepository(apiClient, 4);
                RemoteRepository remoteRepo = new RemoteRepository(apiClient, 5);

                InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                ActionDispatcher3 dispatcher = new ActionDispatcher3(12, accounts1, eventRepo, remoteRepo);
                // The dispatcher, carrying 12, the accounts and both repositories, is registered
                // for the LiveSessionViewModel class, and the factory from build is this branch's
                // result.
                registry.addInitializer(Reflection.a.b(LiveSessionViewModel.class), dispatcher);
                return registry.build();
            }
            case 3: {
                databinding.ActivityProfileEditBinding binding = activity.binding;
                // Throws if binding is not assigned yet, so this must only run after the activity
                // has set its binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProfileEditView) binding.profileEditView).validateAndSave(ProfileEditAction.RETURN, true);
                return unit;
            }
            default: {
                activity.sectionLauncher.launch(ProfileSection.Pinned);
                return unit;
            }
        }
    }

    public ProfileEditCallbacks(ProfileEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
