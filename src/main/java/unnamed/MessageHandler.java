/*
 * Callback contract that receives a message type string and its JSON payload.
 */
package unnamed;

import org.json.JSONObject;

public interface MessageHandler {
    public void handleMessage(String type, JSONObject data);
}
