/*
 * Holds a chat session's creation and expiry times and its request client, plus a mutex and a
 * state holder that starts at the initial chat state. A boolean reader wraps that holder.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ChatSession {

    public final long createdAt;
    public final long expiresAt;
    public final ApiClient2 request;
    public final TaskDispatcher clock;
    public final Mutex scope;
    public final MutableStateHolder stateFlow;
    public final BoolStateHolder stateReader;

    public ChatSession(long createdAt, long expiresAt, ApiClient2 request) {
        DefaultHandler defaultHandler = AppConfig2.DEFAULT_HANDLER;
        SharedDispatcher settings = SharedDispatcher.DEFAULT;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.request = request;
        this.clock = settings;
        this.scope = AttemptRunner.create();
        this.stateFlow = StateHolders.createStateFlow(InitialChatState.INITIAL_STATE);
        // The reader wraps the holder built on the line above, so stateFlow must be assigned
        // before this line runs.
        this.stateReader = new BoolStateHolder(this.stateFlow);
    }
}
