/*
 * Encodes and decodes the protobuf exchange that asks for rendering task permission for an event.
 * EventRequest turns an event, its source, an optional value and a list of task configurations
 * into serialized request bytes. ResponseParser reads an HTTP response body back into the protobuf
 * message. ResponseCallback extracts the task buckets from that message and hands them, or null on
 * failure, to one action. The parser's output is the object the callback's onSuccess expects to
 * receive.
 */
package unnamed;

import com.explorestack.protobuf.InvalidProtocolBufferException;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RenderingTaskCodec {
    /**
     * Request payload; event, source and tasks are checked for null at construction, while value
     * may be null and is then left out of the message.
     */
    public static final class EventRequest implements ProtoPayload {
        public final EventType2 event;
        public final String source;
        public final String value;
        /**
         * Items must be WaterfallConfig2; any other element type fails with ClassCastException
         * during serialization.
         */
        public final List tasks;

        public EventRequest(EventType2 event, String source, String value, List tasks) {
            event.getClass();
            source.getClass();
            tasks.getClass();
            this.event = event;
            this.source = source;
            this.value = value;
            this.tasks = tasks;
        }

        @Override
        public final byte[] toProtoBytes() {
            Rendering.Phase.Event.EventName eventName;
            RenderingTaskPermission.Request.Builder requestBuilder = RenderingTaskPermission.Request.newBuilder();
            EventType2 eventType = this.event;
            eventType.getClass();
            // Maps the event by ordinal(), so the mapping follows EventType2's declaration order:
            // ordinal 2 gives EVENT_NAME_ON_CLICK and 21 gives EVENT_NAME_ON_LAYOUT_CHANGED.
            // Reordering or inserting constants changes the name sent without any compile error.
            switch (eventType.ordinal()) {
                case 0: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION;
                    break;
                }
                case 1: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION;
                    break;
                }
                case 2: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK;
                    break;
                }
                case 3: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED;
                    break;
                }
                case 4: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE;
                    break;
                }
                case 5: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE;
                    break;
                }
                case 6: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE;
                    break;
                }
                case 7: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME;
                    break;
                }
                case 8: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP;
                    break;
                }
                case 9: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE;
                    break;
                }
                case 10: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_START;
                    break;
                }
                case 11: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE;
                    break;
                }
                case 12: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT;
                    break;
                }
                case 13: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE;
                    break;
                }
                case 14: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE;
                    break;
                }
                case 15: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS;
                    break;
                }
                case 16: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE;
                    break;
                }
                case 17: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED;
                    break;
                }
                case 18: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE;
                    break;
                }
                case 19: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND;
                    break;
                }
                case 20: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE;
                    break;
                }
                case 21: {
                    eventName = Rendering.Phase.Event.EventName.EVENT_NAME_ON_LAYOUT_CHANGED;
                    break;
                }
                // An ordinal beyond 21 is reported through Logger2.fail() and yields null instead
                // of bytes, so callers must handle a null result.
                default: {
                    Logger2.fail();
                    return null;
                }
            }
            RenderingTaskPermission.Request.Builder withEvent = requestBuilder.setEventName(eventName).setEventSource(this.source);
            Iterable taskList = (Iterable) this.tasks;
            // The capacity from collectionSizeOrDefault only affects allocation; buckets ends with
            // exactly one entry per task, in task order.
            Collection buckets = (Collection) (new ArrayList(CollectionUtils.collectionSizeOrDefault(taskList, 10)));
            Iterator iterator = taskList.iterator();

            while (iterator.hasNext()) {
                WaterfallConfig2 task = (WaterfallConfig2) iterator.next();
                task.getClass();
                // Each task becomes one bucket: mode is sent by enum name, label as animation
                // timing and names as state groups. Primary, secondary and fallback become the
                // before, main and after task lists, each converted by toProtoTasks.
                Rendering.Phase.Event.TaskBucket bucket = Rendering.Phase.Event.TaskBucket.newBuilder().setMode(task.mode.name()).setAnimationTiming(task.label).addAllStateGroups(task.names).addAllBeforeTasks(JsonUtils3.toProtoTasks(task.primary)).addAllTasks(JsonUtils3.toProtoTasks(task.secondary)).addAllAfterTasks(JsonUtils3.toProtoTasks(task.fallback)).build();
                bucket.getClass();
                buckets.add(bucket);
            }

            RenderingTaskPermission.Request.Builder withBuckets = withEvent.addAllTaskBuckets((Iterable) buckets);
            withBuckets.getClass();
            String eventValue = this.value;
            // Skipped when null, since generated protobuf setters reject null values.
            if (eventValue != null) {
                withBuckets.setEventValue(eventValue);
            }

            // Wraps the request in a top-level RenderingTaskPermission and serializes it, so the
            // receiver must parse that outer type.
            return RenderingTaskPermission.newBuilder().setRequest(withBuckets).build().toByteArray();
        }
    }

    /**
     * Parses the whole response body as one RenderingTaskPermission; malformed bytes surface from
     * parse() as InvalidProtocolBufferException.
     */
    public static final class ResponseParser implements HttpConnectionHandler {
        @Override
        public final Object parse(HttpURLConnection conn) throws InvalidProtocolBufferException {
            RenderingTaskPermission task = RenderingTaskPermission.parseFrom(ResponseBodyReader.readBytes(conn));
            task.getClass();
            return task;
        }
    }

    /**
     * Adapts a request's outcome to a single action, which receives the list of task buckets or
     * null when none could be obtained.
     */
    public static final class ResponseCallback implements Callbacks.Callback {
        public final TaskActions.Action callback;

        public ResponseCallback(TaskActions.Action callback) {
            this.callback = callback;
        }

        @Override
        public final void onFailure(RequestFailure th) {
            // Failure details are dropped; the action only learns that no buckets are available.
            this.callback.invoke(null);
        }

        @Override
        public final void onSuccess(Object object) {
            // Stays null unless every step below succeeds: a null message, a missing response or
            // bucket list, or an exception during conversion all leave it null.
            List taskBuckets = null;

            // The object must be a RenderingTaskPermission, as ResponseParser produces; another
            // type throws ClassCastException before the try is reached.
            RenderingTaskPermission rsp = (RenderingTaskPermission) object;
            if (rsp != null) {
                try {
                    RenderingTaskPermission.Response response = rsp.getResponse();
                    if (response != null) {
                        List productBuckets = response.getTaskBucketsList();
                        if (productBuckets != null) {
                            // Converts the protobuf buckets back into this code's own form through
                            // fromProtoBuckets.
                            taskBuckets = JsonUtils3.fromProtoBuckets(productBuckets);
                        }
                    }
                } catch (Throwable e) {
                    // an unreadable response yields no buckets
                }
            }

            // Runs outside the try, so an exception thrown by the action itself propagates to the
            // caller.
            callback.invoke(taskBuckets);
        }
    }
}
