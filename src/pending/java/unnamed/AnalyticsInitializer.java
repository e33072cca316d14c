/*
 * Runs the setup steps that follow an init response, against the Context given to execute. If the
 * response carries a v2 analytics configuration, its monitor and reader entries are mapped and
 * BidMachineAnalytics is configured under bpk, and again under fallbackBpk when the two differ;
 * any throwable there is swallowed, so the later steps still run. The response is then passed to
 * sdk.q, the session TTL held by the BmifvHolder in sdk.o is reconciled with the stored counters,
 * and the restriction mode is stored or cleared. Crash and ANR tracking start last.
 */
package unnamed;

import android.content.Context;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AnrTracker;
import io.bidmachine.BidMachineSharedPreferenceKt;
import io.bidmachine.CrashTracker;
import io.bidmachine.Executable;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.sdk.Configuration;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnalyticsInitializer implements Executable {
    public final io.bidmachine.j sdk;
    public final String fallbackBpk;
    public final InitResponse initResponse;
    public final String bpk;
    /**
     * Zero removes the stored restriction_mode, and any other value stores the result of
     * CompatHelper.decrement; a value of 1 also writes a null ua entry.
     */
    public final int restrictionMode;

    public AnalyticsInitializer(io.bidmachine.j sdkInternal, String fallbackBpkInternal, InitResponse initResponseInternal, String bpkInternal, int restrictionModeInternal) {
        this.sdk = sdkInternal;
        this.fallbackBpk = fallbackBpkInternal;
        this.initResponse = initResponseInternal;
        this.bpk = bpkInternal;
        this.restrictionMode = restrictionModeInternal;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object o) {
        Context context = (Context) o;
        io.bidmachine.j sdk = this.sdk;
        // Each getClass call here is a null check: a null sdk.p, context, key or response throws
        // NullPointerException before any work is done.
        sdk.p.getClass();
        context.getClass();
        String fallbackBpk = this.fallbackBpk;
        fallbackBpk.getClass();
        InitResponse initResponse = this.initResponse;
        initResponse.getClass();
        String bpk = this.bpk;
        bpk.getClass();
        try {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                Configuration analyticConfig = initResponse.getSdkAnalyticConfigV2();
                List<Monitor.Configuration> monitorsList = analyticConfig.getMonitorsList();
                monitorsList.getClass();
                // The mapped lists keep the server's order, with one config per entry.
                ArrayList<MonitorConfig> monitors = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(monitorsList, 10));
                for (Monitor.Configuration configuration : monitorsList) {
                    configuration.getClass();
                    monitors.add(AnalyticsConfigMapper.toMonitorConfig(configuration));
                }
                List<Reader.Configuration> readersList = analyticConfig.getReadersList();
                readersList.getClass();
                ArrayList<ReaderConfig> readers = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(readersList, 10));
                for (Reader.Configuration configuration : readersList) {
                    configuration.getClass();
                    readers.add(AnalyticsConfigMapper.toReaderConfig(configuration));
                }
                Struct struct = initResponse.getExtras().getPrivate();
                String bpkValue = analyticConfig.getBpk().getValue();
                // The caller's bpk goes first and the server's bpk value fourth. requireNonNull
                // throws if the value or the private extras are null, and the catch below then
                // skips analytics entirely.
                AnalyticsConfig config = new AnalyticsConfig(bpk, monitors, readers, Objects.requireNonNull(bpkValue),
                        Objects.requireNonNull(struct));
                BidMachineAnalytics analytics = BidMachineAnalytics.INSTANCE;
                analytics.configure(context, config);
                // Equal keys configure only once; differing keys register the same monitors,
                // readers and extras under both.
                if (!fallbackBpk.equals(bpk)) {
                    analytics.configure(context, new AnalyticsConfig(fallbackBpk, monitors, readers, bpkValue, struct));
                }
            }
        } catch (Throwable ignored) {
            // Analytics setup failures do not stop the rest of the initialization.
        }
        // This runs outside the try, so an analytics failure never prevents it.
        sdk.q.configure(context, initResponse);
        BmifvHolder bmifvHolder = sdk.o;
        int bmifvTtlSessions = initResponse.getBmifvTtlSessions();
        bmifvHolder.getClass();
        int previousTtlSessions = bmifvHolder.ttlSessions;
        // A negative TTL from the server is clamped to 0 (for example, -3 becomes 0). Preferences
        // are touched only when the clamped value differs from the held one.
        int ttlSessions = Math.max(bmifvTtlSessions, 0);
        if (ttlSessions != previousTtlSessions) {
            bmifvHolder.ttlSessions = ttlSessions;
            // Worked cases: going from 0 to 4 sets remaining to 4; from 5 to 3 lowers remaining by
            // 2 and, if it is now at or below 0, generates a new bmifv for 3 sessions; from 2 to 6
            // raises remaining by 4; any drop to 0 sets remaining to 0.
            if (ttlSessions > 0) {
                if (previousTtlSessions == 0) {
                    BidMachineSharedPreferenceKt.INSTANCE.setBMIFVTtlSessionCountRemaining(context, ttlSessions);
                } else if (ttlSessions < previousTtlSessions) {
                    BidMachineSharedPreferenceKt preferences = BidMachineSharedPreferenceKt.INSTANCE;
                    preferences.decreaseBMIFVTtlSessionCountRemaining(context, previousTtlSessions - ttlSessions);
                    if (ttlSessions > 0 && preferences.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvHolder.bmifv = preferences.generateBMIFV(context, ttlSessions);
                    }
                } else {
                    BidMachineSharedPreferenceKt.INSTANCE.increaseBMIFVTtlSessionCountRemaining(context, ttlSessions - previousTtlSessions);
                }
            } else {
                BidMachineSharedPreferenceKt.INSTANCE.setBMIFVTtlSessionCountRemaining(context, 0);
            }
            // The new count is persisted after the remaining counter has been adjusted.
            BidMachineSharedPreferenceKt.INSTANCE.setLastBMIFVTtlSessionCount(context, ttlSessions);
        }
        int restrictionMode = this.restrictionMode;
        if (restrictionMode == 0) {
            SharedPreferenceMethodDecorator.remove(MathUtils.getPreferences(context), "restriction_mode");
        } else {
            SharedPreferenceMethodDecorator.putInt(MathUtils.getPreferences(context), "restriction_mode", CompatHelper.decrement(restrictionMode));
        }
        // This runs after the putInt above, so mode 1 stores its decremented value and clears ua.
        if (restrictionMode == 1) {
            SharedPreferenceMethodDecorator.putString(MathUtils.getPreferences(context), "ua", null);
        }
        // Crash tracking is initialised before ANR tracking, and both use the same crash signal
        // config.
        CrashTracker.reportAndInit(context, initResponse.getCrashSignalConfig());
        AnrTracker.initAndReport(context, initResponse.getCrashSignalConfig());
    }
}
