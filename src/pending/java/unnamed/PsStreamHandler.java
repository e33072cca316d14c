/*
 * Serves three unrelated roles, chosen by the constructor, that share the owner and state fields
 * with different types in each role. The roles are a timestamp searcher over MPEG program stream
 * data, a listener task that reports a media load event, and helpers for a DevTools session. Each
 * method casts owner and state to the types its own constructor stored, so calling a method of
 * another role fails with ClassCastException. The searcher scans up to 20000 bytes from the input
 * position for pack headers and maps each clock reference through the corrector.
 */
package unnamed;

import android.util.Log;

import com.meltatia.webview.WebView$e$b;

import java.io.IOException;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PsStreamHandler implements TimestampSearcher, StreamTask {
    /**
     * The timestamp corrector, the media source dispatcher or the WebView callback, depending on
     * the constructor.
     */
    public final Object owner;
    /**
     * A scratch ParsableBuffer, the load description or the DevTools session, depending on the
     * constructor.
     */
    public final Object state;

    /**
     * Search role: its own scratch buffer is reused on every search.
     */
    public PsStreamHandler(TimestampCorrector timestampCorrector) {
        this.owner = timestampCorrector;
        this.state = new ParsableBuffer();
    }

    @Override // unnamed.TimestampSearcher
    public SeekSearchResult searchForTimestamp(StreamInput input, long targetTimestamp) throws IOException {
        long startPosition = input.getPosition();
        // The window shrinks near the end of input: with 5000 bytes left it is 5000 bytes.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ParsableBuffer buffer = (ParsableBuffer) this.state;
        buffer.reset(bytesToSearch);
        // Positions found in the buffer are later added to startPosition to give absolute input
        // offsets.
        input.peekFully(buffer.data, 0, bytesToSearch);
        // This value marks "no timestamp yet" everywhere in the method, just as -1 marks no
        // position yet.
        long lastTimestamp = -9223372036854775807L;
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        // Moves one byte at a time until a pack start code appears; fewer than 4 bytes left ends
        // the scan.
        while (buffer.bytesLeft() >= 4) {
            // 442 marks a pack header start code
            if (PsBytes.readIntAt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1);
            } else {
                buffer.skipBytes(4);
                long scrValue = PsTimestampReader.readScr(buffer);
                // An unreadable clock reference leaves the search state unchanged, but the rest of
                // the pack is still skipped.
                if (scrValue != -9223372036854775807L) {
                    long timestamp = ((TimestampCorrector) this.owner).adjust(scrValue);
                    if (timestamp <= targetTimestamp) {
                        lastTimestampPosition = buffer.position;
                        lastTimestamp = timestamp;
                        // A pack less than 100000 below the target ends the search: with target
                        // 1000000, a pack at 950000 returns its position at once.
                        if (100000 + lastTimestamp > targetTimestamp) {
                            return new SeekSearchResult(0, -9223372036854775807L, startPosition + lastTimestampPosition);
                        }
                    } else if (lastTimestamp == -9223372036854775807L) {
                        // Even the first pack is past the target, so the target lies before this
                        // window; result type -1 returns that timestamp with the start position.
                        return new SeekSearchResult(-1, timestamp, startPosition);
                    } else {
                        // The target lies between the previous pack and this one, so the previous
                        // pack's position is returned.
                        return new SeekSearchResult(0, -9223372036854775807L, startPosition + lastTimestampPosition);
                    }
                }
                // Skip the rest of the pack: stuffing, optional system header (443) and PES packets
                int limit = buffer.limit;
                // Needs nine bytes to skip plus the byte holding the stuffing length; with fewer,
                // the scan jumps to the buffer end.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // Only the low 3 bits count, so 0 to 7 stuffing bytes follow.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // An optional header with this start code is skipped using its 16-bit
                            // length.
                            if (PsBytes.readIntAt(buffer.position, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                } else {
                                    buffer.skipBytes(headerLength);
                                }
                            }
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = PsBytes.readIntAt(buffer.position, buffer.data);
                                // Skips each packet whose code begins with bytes 00 00 01, other
                                // than 442 and 441, by its 16-bit length clamped to the buffer
                                // end; any other code stops the loop so the outer scan can look at
                                // it.
                                if (startCode != 442 && startCode != 441 && startCode >>> 8 == 1) {
                                    buffer.skipBytes(4);
                                    if (buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                } else {
                                    break;
                                }
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
                // Remembers where this pack ends for the fallback result.
                lastPackEnd = buffer.position;
            }
        }
        // Reaching here means every timestamp seen was at or below the target but over 100000
        // short of it; type -2 returns the last one with the end of its pack, and no timestamp at
        // all gives NOT_FOUND.
        return lastTimestamp != -9223372036854775807L ? new SeekSearchResult(-2, lastTimestamp, startPosition + lastPackEnd) : SeekSearchResult.NOT_FOUND;
    }

    @Override // unnamed.StreamTask
    public void dispatch(Object listener) {
        // Always reports window index 0 with the dispatcher's period key.
        MediaPeriodKey mediaPeriodKey = ((MediaSourceEventDispatcher) this.owner).mediaPeriodKey;
        ((MediaSourceListener) listener).onMediaLoadEvent(0, mediaPeriodKey, (MediaLoadDescription) this.state);
    }

    public void enableRuntime() {
        // The id goes into a static set shared by all sessions before runtime events are
        // requested.
        DevToolsSession.enabledIds.add(((DevToolsSession) this.state).id);
        DevToolsSession devToolsSession = ((WebView$e$b) this.owner).this$1.this$0.k;
        devToolsSession.getClass();
        try {
            // Failures are only logged, so the id stays registered even when enabling fails.
            devToolsSession.sendCommand("Runtime.enable", null);
        } catch (Exception e) {
            Log.e("DevToolsPage", "An exception was thrown while enabling runtime events", e);
        }
    }

    public void onDevToolsMessage(String message) {
        DevToolsSession session = (DevToolsSession) this.state;
        try {
            // The substring test avoids parsing unrelated messages, and nothing happens without a
            // context listener; bad JSON or missing keys are logged, not thrown.
            if (session.contextListener != null && message.contains("Runtime.executionContextCreated")) {
                JSONObject json = new JSONObject(message);
                if (json.getString("method").equals("Runtime.executionContextCreated")) {
                    session.contextListener.onExecutionContextCreated(json.getJSONObject("params").getJSONObject("context").getInt("id"));
                }
            }
        } catch (JSONException e) {
            Log.e("DevToolsPage", "An exception occurred while handling the message", e);
        }
    }

    public void unregisterSession() {
        HashSet enabledIds = DevToolsSession.enabledIds;
        DevToolsSession session = (DevToolsSession) this.state;
        // Removes this session's id from the shared static set, if present.
        if (enabledIds.contains(session.id)) {
            enabledIds.remove(session.id);
        }
    }

    @Override // unnamed.StreamTask
    public void clear() {
        // Resets the scratch buffer to the shared default bytes.
        byte[] defaultBytes = ByteArrayConstants.DEFAULT_BYTES;
        int length = defaultBytes.length;
        ((ParsableBuffer) this.state).setData(0, defaultBytes);
    }

    /**
     * DevTools role: the session becomes state and the WebView callback becomes owner.
     */
    public PsStreamHandler(DevToolsSession session, WebView$e$b callback) {
        this.state = session;
        this.owner = callback;
    }

    /**
     * Dispatch role: the dispatcher supplies the period key and the load description is the event
     * payload.
     */
    public PsStreamHandler(MediaSourceEventDispatcher dispatcher, MediaLoadDescription loadDescription) {
        this.owner = dispatcher;
        this.state = loadDescription;
    }
}
