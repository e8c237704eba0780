/*
 * Runnable that handles one player command from a connected controller. A command the controller
 * may not use is answered with result -4. Otherwise the session callback is asked, and any nonzero
 * answer is sent back and ends the request. An accepted command is queued for that controller:
 * command 27 performs its action at once and queues an empty placeholder, while every other
 * command queues the action itself to run later.
 */
package unnamed;

public final class PlayerCommandTask implements Runnable {
    public final SessionImpl commandHandler;
    public final CommandAction callback;
    public final int commandId;
    public final int callbackId;
    public final ControllerHandle request;
    public final SessionStub owner;

    public PlayerCommandTask(SessionStub sessionStub, ControllerHandle controllerHandle, int i, int i2, SessionImpl sessionImpl, CommandAction commandAction) {
        this.owner = sessionStub;
        this.request = controllerHandle;
        this.commandId = i;
        this.callbackId = i2;
        this.commandHandler = sessionImpl;
        this.callback = commandAction;
    }

    @Override
    public final void run() {
        if (!this.owner.connectedControllers.isCommandAvailable(this.request, this.commandId)) {
            SessionStub.sendResult(this.request, this.callbackId, new CommandResult(-4));
            return;
        }
        SessionImpl session = this.commandHandler;
        int result = session.sessionCallback.onPlayerCommandRequest(session.instance, session.resolveControllerInfo(this.request), this.commandId);
        // Zero from the callback is the only value that lets the command go ahead.
        if (result != 0) {
            SessionStub.sendResult(this.request, this.callbackId, new CommandResult(result));
            return;
        }
        int i = this.commandId;
        if (i == 27) {
            this.callback.perform(this.commandHandler, this.request, this.callbackId);
            this.owner.connectedControllers.addToCommandQueue(this.request, this.commandId, new EmptyTask());
            return;
        }
        this.owner.connectedControllers.addToCommandQueue(this.request, i, () -> this.callback.perform(this.commandHandler, this.request, this.callbackId));
    }
}
