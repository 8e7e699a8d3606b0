/*
 * MessageBuilder subclass whose appendItem calls copyOnWrite first, then adds one LogEntry to the
 * wrapped LogMessage through LogMessage.addEntry.
 */
package unnamed;

public final class EntryAppender extends MessageBuilder {
    public final void appendItem(LogEntry value) {
       this.copyOnWrite();
       LogEntry event = value;
       LogMessage.addEntry((LogMessage)this.instance, event);
    }

    public EntryAppender(MessageTemplate template) {
       super(template);
    }
}
