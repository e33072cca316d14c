/*
 * Stateless adapter that fills five unrelated callback interfaces, each with one short method, so
 * a single object can be passed wherever any of those callbacks is needed. The methods share no
 * state and can be called in any order.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class MultiCallbackHandler implements BundleSerializable.Creator, FloatTransform.Mapper, ListenerGroup.Events.Callback, ConstructorSupplier, Continuation {
    /**
     * Never returns normally; every call throws MessageParseException carrying the given message.
     */
    public static void throwFailure(String str) throws MessageParseException {
        throw new MessageParseException(str);
    }

    /**
     * Identity mapping: each input comes back unchanged, so 0.5 maps to 0.5.
     */
    @Override
    public float map(float f) {
        return f;
    }

    /**
     * Looks the class up by name at call time. A missing class gives ClassNotFoundException, and a
     * class that is not a ContainerExtractor subclass gives ClassCastException from asSubclass.
     * The constructor must be public and take no arguments, or NoSuchMethodException is thrown.
     */
    @Override
    public Constructor getConstructor() throws NoSuchMethodException, ClassNotFoundException {
        return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
    }

    @Override
    public BundleSerializable fromBundle(Bundle bundle) {
        // Missing keys fall back to Bundle defaults: 0 for the long and int values and false for
        // the flag. An empty bundle therefore gives a group with time 0, counts 0, empty arrays
        // and the flag false.
        long j = bundle.getLong(AdSchedule.Group.KEY_TIME);
        int i = bundle.getInt(AdSchedule.Group.KEY_COUNT);
        int i2 = bundle.getInt(AdSchedule.Group.KEY_SECOND_COUNT);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdSchedule.Group.KEY_URIS);
        int[] intArray = bundle.getIntArray(AdSchedule.Group.KEY_INT_VALUES);
        long[] longArray = bundle.getLongArray(AdSchedule.Group.KEY_LONG_VALUES);
        long j2 = bundle.getLong(AdSchedule.Group.KEY_SECOND_TIME);
        boolean z = bundle.getBoolean(AdSchedule.Group.KEY_FLAG);
        // Absent arrays become empty ones, so the group never holds a null array; the URI list and
        // long array below get the same treatment.
        if (intArray == null) {
            intArray = new int[0];
        }
        // toArray with a zero-length Uri array allocates a new Uri array sized to the list.
        Uri[] uriArr = parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]);
        if (longArray == null) {
            longArray = new long[0];
        }
        return new AdSchedule.Group(j, i, i2, intArray, uriArr, longArray, j2, z);
    }

    /**
     * Only checks that obj is a non-null StatusEvent: the cast throws ClassCastException for other
     * types, and getClass throws NullPointerException on null.
     */
    @Override
    public void invoke(Object obj) {
        ((StatusEvent) obj).getClass();
    }

    @Override
    public Object then(Task task) {
        // The finished Task is passed to FcmBroadcastProcessor.c, and that call's result becomes
        // the continuation's result.
        return FcmBroadcastProcessor.c(task);
    }
}
