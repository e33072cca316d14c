/*
 * One class whose single source field serves three roles. It builds readable media track names
 * from string resources, records gestures and rage clicks into the current session, and resumes a
 * coroutine when a bitmap load ends. The constructor used decides which methods work, and calling
 * a method whose role does not match the stored object throws ClassCastException. getTrackName
 * assembles its label from buildLanguageLabel, getRoleLabel and joinNonEmpty, which all read
 * resources through the same field.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.util.Locale;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class AutomaticEventDetectionHandler
        implements TrackNameProvider, BitmapCallback {
    /**
     * Holds a Resources, an AutomaticEventDetectionHandler2 or a CancellableContinuationImpl, and
     * each method casts it to the type it needs.
     */
    public final Object source;

    public AutomaticEventDetectionHandler(Resources resources) {
        resources.getClass();
        source = resources;
    }

    @Override
    public String getTrackName(io.bidmachine.media3.common.a_2 format) {
        Resources resources = (Resources) source;
        String sampleMimeType = format.n;
        int bitrate = format.j;
        int channelCount = format.D;
        int height = format.v;
        int width = format.u;
        String codecs = format.k;
        // 2 is a video track, 1 an audio track, -1 unknown
        int trackType = MimeTypeUtils.getTrackType(sampleMimeType);
        // When the MIME type gives no track type, the type is inferred in order: a video codec
        // means video, an audio codec means audio, and a known width or height means video. Any
        // known channel count or format.E means audio, and only when all of these are unknown does
        // the type stay -1.
        if (trackType == -1) {
            if (MimeTypeUtils.getVideoMimeType(codecs) == null) {
                if (MimeTypeUtils.getAudioMimeType(codecs) == null) {
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.E == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        String name;
        if (trackType == 2) {
            // Each part is left out when its value is -1. The bitrate is divided by one million,
            // so 2500000 becomes 2.5.
            name = joinNonEmpty(getRoleLabel(format),
                    width != -1 && height != -1
                            ? resources.getString(2131952221, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? resources.getString(2131952219, Float.valueOf(bitrate / 1E06F)) : "");
        } else if (trackType == 1) {
            String languageLabel = buildLanguageLabel(format);
            String channelLabel;
            // Counts below 1 add no text. Counts 1, 2 and 8 each have their own string, 6 and 7
            // share one, and all others (3 to 5, 9 and up) use a generic string.
            if (channelCount == -1 || channelCount < 1) {
                channelLabel = "";
            } else if (channelCount == 1) {
                channelLabel = resources.getString(2131952220);
            } else if (channelCount == 2) {
                channelLabel = resources.getString(2131952231);
            } else if (channelCount == 6 || channelCount == 7) {
                channelLabel = resources.getString(2131952233);
            } else if (channelCount == 8) {
                channelLabel = resources.getString(2131952234);
            } else {
                channelLabel = resources.getString(2131952232);
            }
            name = joinNonEmpty(languageLabel, channelLabel,
                    bitrate != -1 ? resources.getString(2131952219, Float.valueOf(bitrate / 1E06F)) : "");
        } else {
            name = buildLanguageLabel(format);
        }
        // An empty label falls back to a string built from the raw language code, or to a fixed
        // string if that code is blank.
        if (name.length() != 0) {
            return name;
        }
        String language = format.d;
        if (language != null && !language.trim().isEmpty()) {
            return resources.getString(2131952236, language);
        }
        return resources.getString(2131952235);
    }

    public void handleGesture(@NotNull Gesture gesture) {
        LogAspect logAspect = LogAspect.AUTOMATIC_EVENT_DETECTION;
        LogSeverity severity = LogSeverity.DEBUG;
        // The message is built only when checkAllowed returns ordinal 0, so a disabled log skips
        // the describe call.
        if (Logger.checkAllowed(logAspect, true, severity).ordinal() == 0) {
            Logger.log(logAspect, severity, "AutomaticEventDetectionHandler",
                    LogMessages.appendAspect(new StringBuilder()
                            .append("onGesture() called with: gesture = " + ObjectDescriber.describe(gesture, false))
                            .append(", [logAspect: "), logAspect, ']'));
        }
        AutomaticEventDetectionHandler2 automaticEventDetectionHandler = (AutomaticEventDetectionHandler2) source;
        ScreenTracker screenTracker = automaticEventDetectionHandler.eventManager;
        // The gesture is kept only when this mode check passes and a session exists. With no
        // session it is dropped.
        if (TrackingConfig.isModeAllowed(EventTrackingMode.IGNORE_USER_INTERACTION)) {
            RecordingData session = screenTracker.getSession();
            if (session != null) {
                session.gestures.add(gesture);
            }
        }
    }

    public void handleRageClick(@NotNull RageClick rageClick) {
        LogAspect logAspect = LogAspect.AUTOMATIC_EVENT_DETECTION;
        LogSeverity severity = LogSeverity.DEBUG;
        if (Logger.checkAllowed(logAspect, false, severity).ordinal() == 0) {
            Logger.log(logAspect, severity, "AutomaticEventDetectionHandler",
                    LogMessages.appendAspect(new StringBuilder()
                            .append("onRageClick() called with: rageClick = " + ObjectDescriber.describe(rageClick, false))
                            .append(", [logAspect: "), logAspect, ']'));
        }
        AutomaticEventDetectionHandler2 automaticEventDetectionHandler = (AutomaticEventDetectionHandler2) source;
        ScreenTracker screenTracker = automaticEventDetectionHandler.eventManager;
        if (TrackingConfig.isModeAllowed(EventTrackingMode.IGNORE_RAGE_CLICKS)) {
            RecordingData session = screenTracker.getSession();
            if (session != null) {
                session.rageClicks.add(rageClick);
            }
        }
    }

    public String buildLanguageLabel(io.bidmachine.media3.common.a_2 format) {
        String language = format.d;
        String label = format.b;
        String displayName;
        // The code "und" is treated like an empty language, so it yields no display name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            Locale displayLocale;
            // Locale.Category.DISPLAY needs API level 24; older versions use the plain default
            // locale.
            if (StaticInitHelper.SDK_INT >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                // Capitalize the first code point of the language name
                try {
                    // The offset ends the first code point, so a surrogate pair is uppercased
                    // whole: "english" becomes "English". The catch leaves the name unchanged.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale)
                            + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {}
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String joined = joinNonEmpty(displayName, getRoleLabel(format));
        return TextUtils.isEmpty(joined) ? TextUtils.isEmpty(label) ? "" : label : joined;
    }

    public String getRoleLabel(io.bidmachine.media3.common.a_2 format) {
        Resources resources = (Resources) source;
        String str;
        // Each tested bit of format.f adds one string, and the 0x440 mask fires if either of its
        // two bits is set. Example: f = 6 adds the strings for bits 2 and 4, joined.
        if ((format.f & 2) != 0) {
            str = resources.getString(2131952222);
        } else {
            str = "";
        }
        if ((format.f & 4) != 0) {
            str = joinNonEmpty(str, resources.getString(2131952225));
        }
        if ((format.f & 8) != 0) {
            str = joinNonEmpty(str, resources.getString(2131952224));
        }
        if ((format.f & 0x440) != 0) {
            return joinNonEmpty(str, resources.getString(2131952223));
        }
        return str;
    }

    /**
     * Skips empty items and keeps the first non-empty one as is. Each later item is merged with
     * the running result through a two-argument format string, so ("", "A", "B") yields that
     * format applied to A and B. A null item throws NullPointerException.
     */
    public String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = ((Resources) source).getString(2131952218, joined, item);
                }
            }
        }
        return joined;
    }

    /**
     * Accepts any object without a null check, unlike the Resources constructor.
     */
    public AutomaticEventDetectionHandler(Object source) {
        this.source = source;
    }

    /**
     * Resumes the waiting coroutine with null to signal that no bitmap arrived.
     */
    @Override
    public void onBitmapError() {
        ((CancellableContinuationImpl) source).resumeWith((Object) null);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap throws here, so a null result can only come from onBitmapError.
        bitmap.getClass();
        ((CancellableContinuationImpl) source).resumeWith(bitmap);
    }
}
