/*
 * Sends synthetic mouse and key input as DevTools protocol commands through a websocket client. A
 * static table that maps typed characters to numeric key codes is built once, when the class
 * loads. Each dispatch method builds a params object and passes it to sendDevToolsCommand. That
 * method wraps the params with an increasing per-instance id and the method name, then hands the
 * serialized message to the client if one is set. JSON errors are caught and logged inside the
 * dispatch methods, so callers never see them.
 */
package unnamed;

import android.net.LocalSocket;
import android.util.Log;
import android.view.KeyCharacterMap;

import com.meltatia.webview.WebView$e$a;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevToolsInputController {
    /**
     * Maps a one-character string to its key code, and shifted or alternate symbols share the code
     * of their base key: "!" and "1" both map to 49, "(" and "9" both map to 57.
     */
    public static final HashMap keyCodeMap;
    public static final HashSet pressedKeys;
    public static final KeyCharacterMap keyCharacterMap;
    public com.meltatia.android_websockets.c wsClient;
    public String sessionId;
    public LocalSocket socket;
    public String targetUrl;
    public String pageId;
    public WebView$e$a webView;
    /**
     * Pre-incremented in sendDevToolsCommand, so the first command gets id 1 and each later
     * command gets the next integer.
     */
    public int messageId;

    static {
        HashMap hashMap = new HashMap() {
        };
        keyCharacterMap = KeyCharacterMap.load(3);
        // Each putAndNext call stores the pending key, then the next key with the next code, and returns that code
        Integer code0 = 48;
        hashMap.put("0", code0);
        hashMap.put(")", code0);
        hashMap.put("\u2019", code0);
        Integer code1 = MapChain.putAndNext(hashMap, "\u00ba", code0, 49, "1");
        hashMap.put("!", code1);
        Integer code2 = MapChain.putAndNext(hashMap, "\u00a1", code1, 50, "2");
        hashMap.put("@", code2);
        hashMap.put("\u00b2", code2);
        Integer code3 = MapChain.putAndNext(hashMap, "\u2122", code2, 51, "3");
        hashMap.put("#", code3);
        hashMap.put("\u00b3", code3);
        Integer code4 = MapChain.putAndNext(hashMap, "\u00a3", code3, 52, "4");
        hashMap.put("$", code4);
        hashMap.put("\u00a4", code4);
        Integer code5 = MapChain.putAndNext(hashMap, "\u00a2", code4, 53, "5");
        hashMap.put("%", code5);
        hashMap.put("\u20ac", code5);
        Integer code6 = MapChain.putAndNext(hashMap, "\u221e", code5, 54, "6");
        hashMap.put("^", code6);
        hashMap.put("\u00a7", code6);
        Integer code7 = MapChain.putAndNext(hashMap, "\u00bc", code6, 55, "7");
        hashMap.put("&", code7);
        Integer code8 = MapChain.putAndNext(hashMap, "\u00bd", code7, 56, "8");
        hashMap.put("*", code8);
        hashMap.put("\u00be", code8);
        Integer code9 = MapChain.putAndNext(hashMap, "\u2022", code8, 57, "9");
        hashMap.put("(", code9);
        Integer codeD = MapChain.putAndNext(hashMap, "\u00a9",
                MapChain.putAndNext(hashMap, "\u222b", MapChain.putAndNext(hashMap, "\u00e1", MapChain.putAndNext(hashMap, "\u2018", code9, 65, "a"), 66, "b"), 67, "c"), 68,
                "d");
        hashMap.put("\u00f0", codeD);
        hashMap.put("\u0192", MapChain.putAndNext(hashMap, "\u00e9", MapChain.putAndNext(hashMap, "\u2202", codeD, 69, "e"), 70, "f"));
        // "g" through "k" are put directly with the literal codes 71 to 75, outside the chaining
        // helper.
        hashMap.put("g", 71);
        Integer codeH = 72;
        hashMap.put("h", codeH);
        hashMap.put("\u02d9", codeH);
        hashMap.put("\u02da", codeH);
        Integer codeI = 73;
        hashMap.put("i", codeI);
        hashMap.put("i", codeI);
        hashMap.put("\u00ed", codeI);
        Integer codeJ = 74;
        hashMap.put("j", codeJ);
        hashMap.put("\u2206", codeJ);
        Integer codeK = 75;
        hashMap.put("k", codeK);
        Integer codeP = MapChain.putAndNext(hashMap, "\u00f3",
                MapChain.putAndNext(hashMap, "\u00f1",
                MapChain.putAndNext(hashMap, "\u00b5", MapChain.putAndNext(hashMap, "\u00f8", MapChain.putAndNext(hashMap, "\u00b0", codeK, 76, "l"), 77, "m"), 78, "n"), 79,
                "o"), 80, "p");
        hashMap.put("\u00f6", codeP);
        Integer codeQ = MapChain.putAndNext(hashMap, "\u03c0", codeP, 81, "q");
        hashMap.put("\u00e4", codeQ);
        Integer codeT = MapChain.putAndNext(hashMap, "\u00df", MapChain.putAndNext(hashMap, "\u00ae", MapChain.putAndNext(hashMap, "\u0153", codeQ, 82, "r"), 83, "s"),
                84, "t");
        hashMap.put("\u00fe", codeT);
        Integer codeW = MapChain.putAndNext(hashMap, "\u221a", MapChain.putAndNext(hashMap, "\u00fa", MapChain.putAndNext(hashMap, "\u2020", codeT, 85, "u"), 86, "v"),
                87, "w");
        hashMap.put("\u00e5", codeW);
        hashMap.put("\u03a3", codeW);
        Integer codeY = MapChain.putAndNext(hashMap, "\u2248", MapChain.putAndNext(hashMap, "\u2211", codeW, 88, "x"), 89, "y");
        hashMap.put("\u00a5", codeY);
        Integer codeZ = MapChain.putAndNext(hashMap, "\u00fc", codeY, 90, "z");
        hashMap.put("\u00e6", codeZ);
        hashMap.put("}",
                MapChain.putAndNext(hashMap, "|",
                MapChain.putAndNext(hashMap, "{",
                MapChain.putAndNext(hashMap, "~",
                MapChain.putAndNext(hashMap, "?",
                MapChain.putAndNext(hashMap, ">",
                MapChain.putAndNext(hashMap, "_",
                MapChain.putAndNext(hashMap, "<",
                MapChain.putAndNext(hashMap, "=", MapChain.putAndNext(hashMap, ":", MapChain.putAndNext(hashMap, "\u03a9", codeZ, 186, ";"), 187, "+"), 188, ","), 189, "-"),
                190, "."), 191, "/"), 192, "`"), 219, "["), 220, "\\"), 221, "]"));
        // Both quote characters share 222.
        hashMap.put("'", 222);
        hashMap.put("\"", 222);
        // Assigned only after every entry is inserted, so the static field never holds a partly
        // filled table.
        keyCodeMap = hashMap;
        pressedKeys = new HashSet();
    }

    public final void dispatchMouseEvent(int x, int y, int clickCount, String eventType, String button) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", eventType);
            params.put("x", x);
            params.put("y", y);
            params.put("button", button);
            // buttons is a bitmask: left 1, right 2, middle 4, anything else 0. button must be
            // non-null, because a null throws NullPointerException, which this catch does not
            // handle.
            params.put("buttons", button.equals("left") ? 1 : button.equals("right") ? 2 : button.equals("middle") ? 4 : 0);
            params.put("clickCount", clickCount);
            sendDevToolsCommand("Input.dispatchMouseEvent", params);
        } catch (JSONException e) {
            Log.e("DevToolsPage", "An exception was thrown while dispatching a mouse event", e);
        }
    }

    public final void dispatchKeyEvent(int nativeVirtualKeyCode, int windowsVirtualKeyCode, String key, String text, String eventType) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", eventType);
            // Zero codes are treated as absent and left out rather than sent as 0. A null text is
            // left out the same way, while modifiers is always sent as 0.
            if (nativeVirtualKeyCode != 0) {
                params.put("nativeVirtualKeyCode", nativeVirtualKeyCode);
            }
            if (windowsVirtualKeyCode != 0) {
                params.put("windowsVirtualKeyCode", windowsVirtualKeyCode);
            }
            params.put("key", key);
            params.put("modifiers", 0);
            if (text != null) {
                params.put("text", text);
            }
            sendDevToolsCommand("Input.dispatchKeyEvent", params);
        } catch (JSONException e) {
            Log.e("DevToolsPage", "An exception was thrown while dispatching a key event", e);
        }
    }

    /**
     * Builds the envelope with id, method and, only when non-null, params. The id is used up even
     * when no client is set, and in that case nothing is sent.
     */
    public final void sendDevToolsCommand(String method, JSONObject jsonObject) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("id", ++messageId);
        jSONObject.put("method", method);
        if (jsonObject != null) {
            jSONObject.put("params", jsonObject);
        }
        if (wsClient != null) {
            final String message = jSONObject.toString();
            final com.meltatia.android_websockets.c client = this.wsClient;
            // Calling getClass on client.f throws NullPointerException if f is null, before any
            // bytes are built.
            client.f.getClass();
            // The serialized text goes through a_2.c with flag 1, and the resulting bytes are
            // handed to client.e via post, wrapped in a MessageTask together with the client.
            final byte[] frame = com.meltatia.android_websockets.a_2.c(message, 1);
            client.e.post(new MessageTask(1, client, frame));
        }
    }
}
