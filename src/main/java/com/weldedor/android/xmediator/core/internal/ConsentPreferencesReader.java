/*
 * Mirrors consent values from one shared-preferences file into atomic fields and pushes every
 * change to registered consent listeners. register attaches this object as a preference change
 * listener. onSharedPreferenceChanged then matches the changed key, reads its value, logs it and
 * calls one setter, which updates the matching field and each listener's state. applyTo copies the
 * last known values into a single listener's state. Fields start empty (null, or -1 for
 * gdprApplies) and change only when a watched key changes after register. The two GPP keys are
 * followed only while their feature toggle is on, and a null key resets everything.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.SharedPreferences;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ConsentPreferencesReader implements ConsentReader, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    /**
     * Last value read from IABTCF_AddtlConsent; null until that key changes and again after the
     * preferences are cleared.
     */
    public final AtomicReference acString = new AtomicReference(null);
    /**
     * Every setter walks this list by index, reading its size once before the loop, so the list
     * must not change while a dispatch runs.
     */
    public final ArrayList<ConsentChangeListener> listeners;
    /**
     * The preferences file is opened on first use, which is inside register, not in the
     * constructor.
     */
    public final Lazy preferences$delegate;
    public final AtomicReference usPrivacy = new AtomicReference(null);
    /**
     * Integer read from IABTCF_gdprApplies, with -1 meaning no value both at start and after a
     * clear.
     */
    public final AtomicInteger gdprApplies = new AtomicInteger(-1);
    public final AtomicReference gppSectionId = new AtomicReference(null);
    public final AtomicReference gppString = new AtomicReference(null);
    public final AtomicReference tcString = new AtomicReference(null);

    public ConsentPreferencesReader(Application application, CoroutineScope scope) {
        this.application = application;
        this.listeners = new ArrayList();
        // Only the lazy initializer is created here, so the application context is first touched
        // when the preferences are first read.
        this.preferences$delegate = LazyKt.lazy(() -> preferences_delegate$lambda$0(this));
    }

    public static final SharedPreferences preferences_delegate$lambda$0(ConsentPreferencesReader consentPreferencesReader) {
        // Opens the file named after the package plus "_preferences" in private mode 0; for
        // package com.example.app that is com.example.app_preferences.
        return consentPreferencesReader.application.getApplicationContext().getSharedPreferences(consentPreferencesReader.application.getApplicationContext().getPackageName() + "_preferences", 0);
    }

    /**
     * Copies each known value into one listener's state. Null fields are skipped, so the listener
     * keeps its own value for anything not yet seen. Only acString and usPrivacy also call their
     * observers; the GPP, TC and gdprApplies values are set without any notification.
     */
    public final void applyTo(ConsentChangeListener target) {
        String storedAcString = (String) this.acString.get();
        if (storedAcString != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> lastAcStringMessage(storedAcString));
            target.state.acString.set(storedAcString);
            target.state.acDecoder.parse(storedAcString);
        }
        String storedUsPrivacy = (String) this.usPrivacy.get();
        if (storedUsPrivacy != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> lastUsPrivacyMessage(storedUsPrivacy));
            target.state.usPrivacy.set(storedUsPrivacy);
            target.state.tcfDecoder.decodeConsent(storedUsPrivacy);
        }
        String storedGppSectionId = (String) this.gppSectionId.get();
        if (storedGppSectionId != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> lastGppSectionIdMessage(storedGppSectionId));
            target.state.gppSectionId.set(storedGppSectionId);
        }
        String storedGppString = (String) this.gppString.get();
        if (storedGppString != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> lastGppStringMessage(storedGppString));
            target.state.gppString.set(storedGppString);
        }
        String storedTcString = (String) this.tcString.get();
        if (storedTcString != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> lastTcStringMessage(storedTcString));
            target.state.tcString.set(storedTcString);
        }
        int storedGdprApplies = this.gdprApplies.get();
        // -1 means the value was never read
        if (storedGdprApplies != -1) {
            target.state.gdprApplies.set(storedGdprApplies);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        int index = 0;
        if (key != null) {
            switch (key.hashCode()) {
                case 83641339:
                    {
                        if (!key.equals("IABTCF_gdprApplies")) {
                            break;
                        }
                        // A missing key yields -1, the same marker as never read. getInt throws
                        // ClassCastException if the key holds a non-integer value.
                        int value = sharedPreferences.getInt(key, -1);
                        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> intKeyChangedMessage(key, value));
                        this.gdprApplies.set(value);
                        ArrayList<ConsentChangeListener> listeners = this.listeners;
                        int size = listeners.size();
                        // Like the GPP and TC setters, this updates listener state without calling
                        // any observer.
                        while (index < size) {
                            ConsentChangeListener listener = listeners.get(index);
                            index++;
                            listener.state.gdprApplies.set(value);
                        }
                        break;
                    }
                case 126060329:
                    // While the GPP toggle is off this change is ignored, and the field keeps
                    // whatever value it had before.
                    if (!key.equals("IABGPP_GppSID")
                            || !XMediatorToggles.INSTANCE.isConsentGppStringEnabled()) {
                        break;
                    }
                    readAndDispatch(sharedPreferences, key, value -> setGppSectionId(this, (String) value));
                    return;
                case 743443760:
                    if (!key.equals("IABUSPrivacy_String")) {
                        break;
                    }
                    readAndDispatch(sharedPreferences, key, value -> setUsPrivacy(this, (String) value));
                    return;
                case 1218895378:
                    if (!key.equals("IABTCF_TCString")) {
                        break;
                    }
                    readAndDispatch(sharedPreferences, key, value -> setTcString(this, (String) value));
                    return;
                case 1342914771:
                    if (!key.equals("IABTCF_AddtlConsent")) {
                        break;
                    }
                    readAndDispatch(sharedPreferences, key, value -> setAcString(this, (String) value));
                    return;
                case 2023018157:
                    // Same toggle rule as the section id: with GPP disabled the GPP string is
                    // never updated.
                    if (!key.equals("IABGPP_HDR_GppString")
                            || !XMediatorToggles.INSTANCE.isConsentGppStringEnabled()) {
                        break;
                    }
                    readAndDispatch(sharedPreferences, key, value -> setGppString(this, (String) value));
                    return;
                default:
                    break;
            }
        } else {
            // A null key means the shared preferences were cleared
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> preferencesClearedMessage());
            // Every field returns to its empty state, and each listener gets the same reset below.
            this.acString.set(null);
            this.gdprApplies.set(-1);
            this.gppSectionId.set(null);
            this.usPrivacy.set(null);
            this.gppString.set(null);
            this.tcString.set(null);
            ArrayList<ConsentChangeListener> listeners = this.listeners;
            int size = listeners.size();
            while (index < size) {
                ConsentChangeListener listener = listeners.get(index);
                index++;
                ConsentChangeListener stateListener = listener;
                stateListener.state.acString.set(null);
                // Only acString and usPrivacy observers hear the null; the other values are reset
                // silently.
                stateListener.state.acDecoder.parse(null);
                stateListener.state.gdprApplies.set(-1);
                stateListener.state.gppSectionId.set(null);
                stateListener.state.usPrivacy.set(null);
                stateListener.state.tcfDecoder.decodeConsent(null);
                stateListener.state.gppString.set(null);
                stateListener.state.tcString.set(null);
            }
        }
    }

    /**
     * Reads the key as a string with a null fallback, logs it, then hands it to the setter. A
     * removed key therefore passes null to the field and every listener. getString throws
     * ClassCastException if the key holds a non-string value.
     */
    public static void readAndDispatch(SharedPreferences sharedPreferences, String key, Function1 function1) {
        String value = sharedPreferences.getString(key, null);
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> stringKeyChangedMessage(key, value));
        function1.invoke(value);
    }

    /**
     * Stores the value, then copies it into each listener's state and calls its acString observer.
     * The same value, null included, goes to all listeners in list order. It returns Unit so it
     * can serve as the Function1 passed to readAndDispatch.
     */
    public static final Unit setAcString(ConsentPreferencesReader reader, String value) {
        reader.acString.set(value);
        ArrayList<ConsentChangeListener> listeners = reader.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            ConsentChangeListener listener = listeners.get(index);
            index++;
            ConsentChangeListener stateListener = listener;
            stateListener.state.acString.set(value);
            stateListener.state.acDecoder.parse(value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as setAcString for the US privacy value, including the observer call on each
     * listener.
     */
    public static final Unit setUsPrivacy(ConsentPreferencesReader reader, String value) {
        reader.usPrivacy.set(value);
        ArrayList<ConsentChangeListener> listeners = reader.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            ConsentChangeListener listener = listeners.get(index);
            index++;
            ConsentChangeListener stateListener = listener;
            stateListener.state.usPrivacy.set(value);
            stateListener.state.tcfDecoder.decodeConsent(value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates the field and each listener's gppSectionId without calling any observer.
     */
    public static final Unit setGppSectionId(ConsentPreferencesReader reader, String value) {
        reader.gppSectionId.set(value);
        ArrayList<ConsentChangeListener> listeners = reader.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            ConsentChangeListener listener = listeners.get(index);
            index++;
            listener.state.gppSectionId.set(value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates the field and each listener's gppString without calling any observer.
     */
    public static final Unit setGppString(ConsentPreferencesReader reader, String value) {
        reader.gppString.set(value);
        ArrayList<ConsentChangeListener> listeners = reader.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            ConsentChangeListener listener = listeners.get(index);
            index++;
            listener.state.gppString.set(value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates the field and each listener's tcString without calling any observer.
     */
    public static final Unit setTcString(ConsentPreferencesReader reader, String value) {
        reader.tcString.set(value);
        ArrayList<ConsentChangeListener> listeners = reader.listeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            ConsentChangeListener listener = listeners.get(index);
            index++;
            listener.state.tcString.set(value);
        }
        return Unit.INSTANCE;
    }

    /**
     * The message builders below run only through the lambdas handed to the logger.
     */
    public static final String lastAcStringMessage(String value) {
        return ("Inform last ACString: " + value);
    }

    public static final String lastUsPrivacyMessage(String value) {
        return ("Inform last USPrivacy: " + value);
    }

    public static final String lastGppStringMessage(String value) {
        return ("Inform last GPPString: " + value);
    }

    public static final String lastTcStringMessage(String value) {
        return ("Inform last TCString: " + value);
    }

    public static final String lastGppSectionIdMessage(String value) {
        return ("Inform last GPPSectionId: " + value);
    }

    public static final String preferencesClearedMessage() {
        return "Shared Preferences cleared";
    }

    public static final String initMessage() {
        return "DefaultConsentReader init";
    }

    public static final String intKeyChangedMessage(String key, int value) {
        return "Key Changed: " + key + " with value: " + value;
    }

    public static final String stringKeyChangedMessage(String key, String value) {
        return "Key Changed: " + key + " with value: " + value;
    }

    /**
     * Must be called before any change reaches the fields; it opens the preferences on its first
     * call and attaches this object. SharedPreferences keeps listeners only weakly, so this reader
     * must stay referenced elsewhere to keep receiving changes.
     */
    public final void register() {
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getConsent(Category.Companion), () -> initMessage());
        ((SharedPreferences) this.preferences$delegate.getValue()).registerOnSharedPreferenceChangeListener(this);
    }
}
