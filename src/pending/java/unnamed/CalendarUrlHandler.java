/*
 * Handles "calendar" URIs. It parses an event from the eventJson query parameter and starts a
 * chooser for the system calendar insert activity, filled in with the event's fields. The listener
 * gets FAILURE when parsing throws, when the parse yields null, or when startActivity throws. It
 * gets SUCCESS once startActivity returns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Date;

public final class CalendarUrlHandler implements UriHandler {
  public final CacheHolder cache;

  public CalendarUrlHandler(CacheHolder cache, SmartlookBridge settings) {
    this.cache = cache;
  }

  @Override
  public final void handle(Context context, Uri uri, ResultListener listener) {
    // getClass is called only for its null check: a null context throws NullPointerException
    // before any work is done. The later getClass calls check their values the same way.
    context.getClass();
    MraidCalendarEvent calendarEvent;
    try {
      String eventJson = uri.getQueryParameter("eventJson");
      cache.cache.getClass();
      calendarEvent = CalendarEventJson.parse(eventJson);
    } catch (Exception e) {
      FieldExtractor.logError("MraidNativeFeatureUrlParser", e);
      calendarEvent = null;
    }
    MraidCalendarEvent event = calendarEvent;
    NetworkHandle networkHandle = NetworkHandle.FAILURE;
    if (event == null) {
      Object[] objArr = new Object[0];
      LogRouter.shared.log(4, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)", objArr);
      ResultDispatcher.dispatch(networkHandle, listener);
      return;
    }
    // Title and start time are always set; each field below is added only when it is non-null.
    Intent putExtra = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("title", event.title).putExtra("beginTime", event.start.getTime());
    putExtra.getClass();
    Date date = event.end;
    if (date != null) {
      putExtra.putExtra("endTime", date.getTime());
    }
    String str = event.description;
    if (str != null) {
      putExtra.putExtra("description", str);
    }
    String str2 = event.location;
    if (str2 != null) {
      putExtra.putExtra("eventLocation", str2);
    }
    String str3 = event.status;
    if (str3 != null) {
      // "confirmed" maps to 1, "cancelled" to 2, and any other status text to 0.
      putExtra.putExtra("eventStatus", str3.equals("confirmed") ? 1 : str3.equals("cancelled") ? 2 : 0);
    }
    String str4 = event.transparency;
    if (str4 != null) {
      // "transparent" maps to 1, "opaque" to 0, and any other text to 2.
      putExtra.putExtra("availability", str4.equals("transparent") ? 1 : !str4.equals("opaque") ? 2 : 0);
    }
    String str5 = event.recurrence;
    if (str5 != null) {
      putExtra.putExtra("rrule", str5);
    }
    Intent flags = Intent.createChooser(putExtra, "").setFlags(268435456);
    flags.getClass();
    try {
      context.getApplicationContext().startActivity(flags);
      ResultDispatcher.dispatch(NetworkHandle.SUCCESS, listener);
    } catch (Exception e2) {
      AdUtils.logError(e2);
      ResultDispatcher.dispatch(networkHandle, listener);
    }
  }

  @Override
  public final boolean canHandle(Uri uri) {
    // Only the scheme is checked; a URI with no scheme gives false.
    return "calendar".equals(uri.getScheme());
  }
}
