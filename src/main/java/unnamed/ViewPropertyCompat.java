/*
 * Static helpers that each make a single platform call. Two map inspector properties (max width
 * and thumb tint mode), one sets the persons on a shortcut builder, and one turns on TLS session
 * tickets for a socket.
 */
package unnamed;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.net.ssl.SSLSockets;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

public final class ViewPropertyCompat {
    public static int mapMaxWidth(PropertyMapper mapper) {
        // The int returned by mapInt is the id that later property reads use to refer to maxWidth.
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapThumbTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("thumbTintMode", id);
    }

    /**
     * The persons array is handed to the builder as given, with no check here.
     */
    public static void setShortcutPersons(
        ShortcutInfo.Builder shortcutInfo, Person[] persons) {
        shortcutInfo.setPersons(persons);
    }

    // Enables TLS session tickets on the socket.
    public static void setUseSessionTicket(SSLSocket socket) {
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }

}
