/*
 * Single-method contract that receives one bridge message as a string.
 */
package unnamed;

public interface BridgeMessageHandler {
    void handleBridgeMessage(String message);
}
