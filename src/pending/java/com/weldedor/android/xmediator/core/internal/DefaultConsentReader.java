/*
 * Watches the app's default SharedPreferences file for IAB consent keys and copies their values
 * into the settings of registered ConsentListeners. registerListener subscribes this object to the
 * file. Each change notification is routed by key to an update method, which stores the new value
 * in one of the last* fields and then pushes it to every listener. syncTo copies the stored values
 * into a listener that missed earlier changes. Clearing the preferences resets every stored value
 * and every listener field, and the two GPP keys are followed only while the GPP toggle is
 * enabled.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.SharedPreferences;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.MessageWithInt;

public final class DefaultConsentReader implements ConsentReader, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    /**
     * Each element is a ListenerWrapper that the update code casts to ConsentListener, and
     * notifications reach listeners in list order.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Each last* reference holds the latest value seen for one key, where null means not yet seen
     * or removed; syncTo replays only the non-null ones.
     */
    public final AtomicReference lastAcString = new AtomicReference((Object) null);
    public final AtomicReference lastUsPrivacy = new AtomicReference((Object) null);
    /**
     * -1 means unknown, both at start and after the key is removed or the file is cleared, and
     * syncTo skips it.
     */
    public final AtomicInteger lastGdprApplies = new AtomicInteger(-1);
    public final AtomicReference lastGppString = new AtomicReference((Object) null);
    public final AtomicReference lastTcString = new AtomicReference((Object) null);
    public final AtomicReference lastGppSectionId = new AtomicReference((Object) null);
    /**
     * Resolved on first use, which in this class happens in registerListener.
     */
    public final LazyValue preferencesLazy = LazyFactory.lazyUnsafe(() -> getPreferences(this));

    public DefaultConsentReader(Application application, CoroutineScope coroutineScope) {
        this.application = application;
    }

    /**
     * Reads with a null default, so a removed key is passed on as null and clears the value in
     * every listener.
     */
    public static void dispatchStringChange(SharedPreferences sharedPreferences, String str, Function1 function1) {
        String string = sharedPreferences.getString(str, (String) null);
        XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> keyChangedMessage(str, string));
        function1.invoke(string);
    }

    public static final SharedPreferences getPreferences(DefaultConsentReader reader) {
        // Opens the file named after the package plus "_preferences" in private mode (0), which is
        // the file Android's default SharedPreferences use.
        return reader.application.getApplicationContext().getSharedPreferences(reader.application.getApplicationContext().getPackageName() + "_preferences", 0);
    }

    public static final String keyChangedMessage(String str, String str2) {
        return "Key Changed: " + str + " with value: " + str2;
    }

    public static final String keyChangedIntMessage(String str, int value) {
        return MessageWithInt.build(value, "Key Changed: ", str, " with value: ");
    }

    /**
     * No change notifications arrive until this runs, so the last* fields stay unset and syncTo
     * has nothing to replay.
     */
    public final void registerListener() {
        XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, DefaultConsentReader::initMessage);
        Object value = this.preferencesLazy.getValue();
        // Calling getClass throws a NullPointerException at this point if the preferences value is
        // null.
        value.getClass();
        ((SharedPreferences) value).registerOnSharedPreferenceChangeListener(this);
    }

    public static final String initMessage() {
        return "DefaultConsentReader init";
    }

    public static final String clearedMessage() {
        return "Shared Preferences cleared";
    }

    public static final String informAcStringMessage(String str) {
        return MessageText.concat("Inform last ACString: ", str);
    }

    public static final String informUsPrivacyMessage(String str) {
        return MessageText.concat("Inform last USPrivacy: ", str);
    }

    public static final String informGppStringMessage(String str) {
        return MessageText.concat("Inform last GPPString: ", str);
    }

    public static final String informTcStringMessage(String str) {
        return MessageText.concat("Inform last TCString: ", str);
    }

    public static final String informGppSectionIdMessage(String str) {
        return MessageText.concat("Inform last GPPSectionId: ", str);
    }

    /**
     * The AC string and US privacy values go both to the settings field and to its updater, while
     * the GPP and TC update methods below only set the field.
     */
    public static final Unit updateAcString(DefaultConsentReader defaultConsentReader, String str) {
        defaultConsentReader.lastAcString.set(str);
        // The value is stored first, and then every listener is updated in list order.
        Iterator it = defaultConsentReader.listeners.iterator();
        while (it.hasNext()) {
            ConsentListener consentListener = (ConsentListener) ((ListenerWrapper) it.next());
            consentListener.settings.acString.set(str);
            consentListener.settings.acStringUpdater.update(str);
        }
        return Unit.INSTANCE;
    }

    public static final Unit updateGppSectionId(DefaultConsentReader defaultConsentReader, String str) {
        defaultConsentReader.lastGppSectionId.set(str);
        Iterator it = defaultConsentReader.listeners.iterator();
        while (it.hasNext()) {
            ((ConsentListener) ((ListenerWrapper) it.next())).settings.gppSectionId.set(str);
        }
        return Unit.INSTANCE;
    }

    public static final Unit updateGppString(DefaultConsentReader defaultConsentReader, String str) {
        defaultConsentReader.lastGppString.set(str);
        Iterator it = defaultConsentReader.listeners.iterator();
        while (it.hasNext()) {
            ((ConsentListener) ((ListenerWrapper) it.next())).settings.gppString.set(str);
        }
        return Unit.INSTANCE;
    }

    public static final Unit updateTcString(DefaultConsentReader defaultConsentReader, String str) {
        defaultConsentReader.lastTcString.set(str);
        Iterator it = defaultConsentReader.listeners.iterator();
        while (it.hasNext()) {
            ((ConsentListener) ((ListenerWrapper) it.next())).settings.tcString.set(str);
        }
        return Unit.INSTANCE;
    }

    public static final Unit updateUsPrivacy(DefaultConsentReader defaultConsentReader, String str) {
        defaultConsentReader.lastUsPrivacy.set(str);
        Iterator it = defaultConsentReader.listeners.iterator();
        while (it.hasNext()) {
            ConsentListener consentListener = (ConsentListener) ((ListenerWrapper) it.next());
            consentListener.settings.usPrivacy.set(str);
            consentListener.settings.usPrivacyUpdater.update(str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies each stored non-null value into the given listener through the same fields and
     * updaters the change path uses, so a listener added late ends up matching one that saw every
     * change. Unset values are left untouched in the listener rather than cleared.
     */
    public final void syncTo(ConsentListener consentListener) {
        String str = (String) this.lastAcString.get();
        if (str != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> informAcStringMessage(str));
            consentListener.settings.acString.set(str);
            consentListener.settings.acStringUpdater.update(str);
        }
        String str2 = (String) this.lastUsPrivacy.get();
        if (str2 != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> informUsPrivacyMessage(str2));
            consentListener.settings.usPrivacy.set(str2);
            consentListener.settings.usPrivacyUpdater.update(str2);
        }
        String str3 = (String) this.lastGppString.get();
        if (str3 != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> informGppStringMessage(str3));
            consentListener.settings.gppString.set(str3);
        }
        String str4 = (String) this.lastTcString.get();
        if (str4 != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> informTcStringMessage(str4));
            consentListener.settings.tcString.set(str4);
        }
        String str5 = (String) this.lastGppSectionId.get();
        if (str5 != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> informGppSectionIdMessage(str5));
            consentListener.settings.gppSectionId.set(str5);
        }
        int i = this.lastGdprApplies.get();
        // Because -1 is the unknown value, a stored 0 or 1 is copied but an unset value is not.
        if (i != -1) {
            consentListener.settings.gdprApplies.set(i);
        }
    }

    /**
     * Routes by key: hashCode picks the case and equals confirms it, so another key with a
     * colliding hash is still ignored; any key not listed is ignored as well.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case 83641339:
                    if (str.equals("IABTCF_gdprApplies")) {
                        // The -1 default turns a removed key back into the unknown value; a stored
                        // 1, for example, is copied to every listener's gdprApplies.
                        int i = sharedPreferences.getInt(str, -1);
                        XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, () -> keyChangedIntMessage(str, i));
                        this.lastGdprApplies.set(i);
                        Iterator it = this.listeners.iterator();
                        while (it.hasNext()) {
                            ((ConsentListener) ((ListenerWrapper) it.next())).settings.gdprApplies.set(i);
                        }
                        return;
                    }
                    return;
                case 126060329:
                    // When the GPP toggle is off, a GPP key change is dropped completely, and
                    // neither the stored value nor any listener changes.
                    if (str.equals("IABGPP_GppSID") && XMediatorToggles.INSTANCE.isConsentGppStringEnabled$com_weldedor_android_xmediator_core()) {
                        dispatchStringChange(sharedPreferences, str, value -> updateGppSectionId(this, (String) value));
                        return;
                    }
                    return;
                case 743443760:
                    if (str.equals("IABUSPrivacy_String")) {
                        dispatchStringChange(sharedPreferences, str, value -> updateUsPrivacy(this, (String) value));
                        return;
                    }
                    return;
                case 1218895378:
                    if (str.equals("IABTCF_TCString")) {
                        dispatchStringChange(sharedPreferences, str, value -> updateTcString(this, (String) value));
                        return;
                    }
                    return;
                case 1342914771:
                    if (str.equals("IABTCF_AddtlConsent")) {
                        dispatchStringChange(sharedPreferences, str, value -> updateAcString(this, (String) value));
                        return;
                    }
                    return;
                case 2023018157:
                    if (str.equals("IABGPP_HDR_GppString") && XMediatorToggles.INSTANCE.isConsentGppStringEnabled$com_weldedor_android_xmediator_core()) {
                        dispatchStringChange(sharedPreferences, str, value -> updateGppString(this, (String) value));
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            // A null key signals that the preferences were cleared, so every stored value returns
            // to unset and each listener receives null or -1, with the AC and US privacy updaters
            // notified too.
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConsentLogTags.TAG, DefaultConsentReader::clearedMessage);
            this.lastAcString.set((Object) null);
            this.lastGdprApplies.set(-1);
            this.lastGppString.set((Object) null);
            this.lastUsPrivacy.set((Object) null);
            this.lastTcString.set((Object) null);
            this.lastGppSectionId.set((Object) null);
            Iterator it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                ConsentListener consentListener = (ConsentListener) ((ListenerWrapper) it2.next());
                consentListener.settings.acString.set(null);
                consentListener.settings.acStringUpdater.update(null);
                consentListener.settings.gdprApplies.set(-1);
                consentListener.settings.gppString.set(null);
                consentListener.settings.usPrivacy.set(null);
                consentListener.settings.usPrivacyUpdater.update(null);
                consentListener.settings.tcString.set(null);
                consentListener.settings.gppSectionId.set(null);
            }
            return;
        }
    }
}
