/*
 * A protobuf-style message holding a name, several timestamps, a status and a repeated list of
 * event entries. Scalar setters record presence in bitField so the has methods can tell a field
 * set to zero from an unset one. List mutators replace a non-mutable list with a mutable copy
 * before writing. dynamicMethod serves the runtime with initialization state, schema, new
 * instances, builders, the default instance and a lazily built parser.
 */
package unnamed;

import java.util.List;

public final class EventMessage extends AbstractMessage {
    /**
     * Registered once in the static block; newBuilder and the parser are both built from it.
     */
    private static final EventMessage DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod. volatile makes the published parser visible to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 name, 2 start time, 4 end time, 8 status, 16 elapsed time, 32 duration, 64
     * last time.
     */
    private int bitField;
    private long startTime;
    private long endTime;
    private int status;
    private long elapsedTime;
    private long duration;
    private long lastTime;
    /**
     * Starts as the shared empty list. Every writer calls ensureEventsIsMutable first, so a
     * non-mutable list is replaced by this message's own copy before any change.
     */
    private ProtoList3 events = EmptyLists.EMPTY;
    private String name = "";

    static {
        EventMessage defaultInstance = new EventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getEndTime() {
        return endTime;
    }

    public final boolean hasStatus() {
        return (bitField & 8) != 0;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean hasDuration() {
        return (bitField & 32) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasLastTime() {
        return (bitField & 64) != 0;
    }

    public final long getLastTime() {
        return lastTime;
    }

    /**
     * The index must fall within the current list, or set throws.
     */
    public final void setEvent(int index, EventEntry value) {
        ensureEventsIsMutable();
        events.set(index, value);
    }

    public final void addEvent(EventEntry value) {
        // A null entry throws here, before the list is copied.
        value.getClass();
        ensureEventsIsMutable();
        events.add(value);
    }

    public final void addAllEvents(Iterable values) {
        ensureEventsIsMutable();
        ProtoHelpers.addAll(values, events);
    }

    /**
     * Points back to the shared empty list instead of clearing the current list in place.
     */
    public final void clearEvents() {
        events = EmptyLists.EMPTY;
    }

    public final void removeEvent(int index) {
        ensureEventsIsMutable();
        events.remove(index);
    }

    public final void setName(String value) {
        // A null name throws before the presence bit is set, so a failed call changes nothing.
        value.getClass();
        bitField |= 1;
        name = value;
    }

    public final void setStartTime(long value) {
        bitField |= 2;
        startTime = value;
    }

    public final void setEndTime(long value) {
        bitField |= 4;
        endTime = value;
    }

    public final void setElapsedTime(long value) {
        bitField |= 16;
        elapsedTime = value;
    }

    public final void setDuration(long value) {
        bitField |= 32;
        duration = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method ids are shifted down by one. Case 0 reports initialized, 2 the schema, 3 a new
        // message, 4 a builder, 5 the default instance and 6 the parser; 1 and any other id fall
        // to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = {"", "", EventEntry.class, "", "", "", "", "", "", ""};
                EventMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance,
                        "",
                        (Object[]) objArr);

            case 3:
                return new EventMessage();

            case 4:
                return new EventMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = PARSER;
                // The second read under the class lock stops two threads from each creating and
                // publishing a parser.
                if (messageParser == null) {
                    synchronized (EventMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBase(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final void setLastTime(long value) {
        bitField |= 64;
        lastTime = value;
    }

    public final void ensureEventsIsMutable() {
        ProtoList3 currentEvents = this.events;
        ProtoListBase protoList = (ProtoListBase) currentEvents;
        // A mutable list is kept as it is. Otherwise it is replaced by a mutable copy so that
        // later add, set and remove act on this message's own list.
        if (protoList.isMutable) {
            return;
        }
        this.events = ListUtils.mutableCopy(currentEvents);
    }

    public final List getEventsList() {
        return events;
    }

    public final int getEventsCount() {
        return events.size();
    }

    public final EventEntry getEvent(int index) {
        return (EventEntry) events.get(index);
    }

    public final String getName() {
        return name;
    }

    public final boolean hasStartTime() {
        return (bitField & 2) != 0;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean hasEndTime() {
        return (bitField & 4) != 0;
    }
}
