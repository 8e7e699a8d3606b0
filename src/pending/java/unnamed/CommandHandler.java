/*
 * Makes its target writable, then applies a CommandEvent to it through CommandDispatcher.
 */
package unnamed;

public final class CommandHandler extends BaseCommand {
    public CommandHandler(BaseProtoMessage base) {
        super(base);
    }

    public final void dispatch(CommandEvent command) {
        // Has to run before applyEvent so that the target can be modified.
        ensureWritable();
        CommandDispatcher.applyEvent((CommandDispatcher) this.target, command);
    }
}
