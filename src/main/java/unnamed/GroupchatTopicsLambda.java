/*
 * Callbacks for the group chat send screen, each casting its argument according to mode and acting
 * on the view model. Mode 0 applies a chosen topic template: its index is added to the stored
 * used-topics set, which is saved as JSON and copied into the topics state flow, and its text then
 * replaces the input's selection. Modes 1, 2 and 4 pass a string to a coroutine in the view model
 * scope, mode 3 reloads when work finishes, and the default branch replaces the UI state with a
 * copy. State flows are changed through compare-and-set loops so that concurrent updates are
 * retried rather than lost.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashSet;

import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupchatTopicsLambda implements Function1 {
    public final int mode;
    public final GroupchatSendViewModel viewModel;

    public GroupchatTopicsLambda(GroupchatSendViewModel groupchatSendViewModel, int i) {
        this.mode = i;
        this.viewModel = groupchatSendViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupChatUiState groupChatUiState;
        GroupChatUiState groupChatUiState2;
        Unit unit = UnitResult.INSTANCE;
        int i = 0;
        GroupchatSendViewModel groupchatSendViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                GroupchatTopicsTemplate.Topics topics = (GroupchatTopicsTemplate.Topics) obj;
                TopicRepository repository = groupchatSendViewModel.topicRepository;
                // The index is added to the set read from the repository; a LinkedHashSet keeps
                // insertion order and ignores an index already present.
                LinkedHashSet usedTopics = SetUtils.plus(repository.getUsedTopics(), topics.getIndex());
                TopicPreferences preferences = (TopicPreferences) repository.preferences;
                AppPreferences store = preferences.store;
                String json = preferences.gson.toJson(usedTopics);
                // The whole set is written back as one JSON string to the preference reached
                // through DELEGATED_PROPERTIES[76].
                store.groupchatUsedTopicsTemplate.setStringPreference(AppPreferences.DELEGATED_PROPERTIES[76], json);
                MutableStateFlow topicsState = groupchatSendViewModel.topicsState;
                Object current;
                GroupchatTemplateUiState state;
                // The loop rereads and retries until no other writer changed the flow between the
                // read and the set; a null state stays null, and otherwise its used topics are
                // refreshed from the repository.
                do {
                    current = topicsState.getValue();
                    state = (GroupchatTemplateUiState) current;
                } while (!topicsState.compareAndSet(current, state != null ? GroupchatTemplateUiState.copy(state, null, repository.getUsedTopics(), 1) : null));
                TextInputState textInput = groupchatSendViewModel.textInput;
                String content = topics.getContent();
                String text = textInput.current().annotatedText.text;
                // Replaces the current selection with the topic text and puts the cursor after it.
                String replaced = new StringBuilder(text).replace(TextRanges.start(textInput.current().selection), TextRanges.end(textInput.current().selection), content).toString();
                int start = TextRanges.start(textInput.current().selection);
                // Example: text "hello world" with selection 6..11 and content "hi" gives "hello
                // hi", with the cursor at 6 + 2 = 8, packed as a collapsed range.
                int cursor = content.length() + start;
                long selection = RangePacking.pack(cursor, cursor);
                textInput.update(new AnnotatedText(replaced, selection, 4));
                return unit;
            case 1:
                String str = (String) obj;
                // Modes 1 and 2 start the same job class with the string, differing only in its
                // last argument, 1 or 0.
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(groupchatSendViewModel), null, null, new StringListUpdateJob(groupchatSendViewModel, str, null, 1), 3);
                return unit;
            case 2:
                String str2 = (String) obj;
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(groupchatSendViewModel), null, null, new StringListUpdateJob(groupchatSendViewModel, str2, null, 0), 3);
                return unit;
            case 3:
                androidx.work.WorkInfo update = (androidx.work.WorkInfo) obj;
                if (update != null) {
                    // A null WorkInfo leaves i at 0; otherwise i is the state's ordinal plus one,
                    // so i == 3 means ordinal 2, which is SUCCEEDED in WorkInfo.State's
                    // declaration order, and only then is the view model reloaded.
                    i = update.getState().ordinal() + 1;
                }
                if (i == 3) {
                    groupchatSendViewModel.reload();
                }
                return unit;
            case 4:
                String str3 = (String) obj;
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(groupchatSendViewModel), null, null, new SuspendTask2(str3, groupchatSendViewModel, null, 13), 3);
                return unit;
            default:
                MutableStateFlow stateStore = groupchatSendViewModel.uiState;
                do {
                    groupChatUiState = (GroupChatUiState) stateStore.getValue();
                    groupChatUiState2 = groupChatUiState;
                } while (!stateStore.compareAndSet(groupChatUiState, GroupChatUiState.copy(groupChatUiState2, false, null, false, null, false, false, false, 4095)));
                return unit;
        }
    }
}
