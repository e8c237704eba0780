/*
 * An edit command that clears the whole buffer by replacing the range from 0 to the content length
 * with an empty string. All instances compare equal and share a hash taken from the class
 * reference.
 */
package unnamed;

public final class DeleteAllCommand implements BufferCommand {
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        return ReflectionBridge.factory.classReference(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }

    @Override
    public void execute(EditBuffer editingBuffer) {
        // On empty content the range is 0 to 0, so nothing changes.
        editingBuffer.replace(0, ((SignupParams) editingBuffer.content).length(), "");
    }
}
