// Stand-in for the IR code library com.curiologix.pelirlib (not served by any registry here): only the members
// this app calls, written from its callers. Its encoding is its own: one byte a state key plus a checksum byte, as
// upper-case hex. It is not an infrared code that a real air conditioner understands.
package com.curiologix.pelirlib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up remote ids for AC model codes and turns AC states into IR data strings and back.
 * Every reply is JSON text with an "errorCode": 300 when the request was handled, 301 when not.
 */
public class IRManager {

    /** The model codes the app names (after AppManager.getQR_Codes); a code's remote id is its position + 1. */
    private static final String[] AC_MODELS = {"SQXIC", "SRXIC", "STXIC", "SQXICH", "SRXICH", "STXICH", "SQSJCI"};

    /** The remote id given for a model code that is not in AC_MODELS. */
    private static final int UNKNOWN_REMOTE_ID = 100;

    /** The state keys, in the order of their bytes in the encoded data. Each value is kept as one signed byte. */
    private static final String[] STATE_KEYS = {"remoteId", "powerOnOff", "setTemperature", "operationMode", "fanSpeed",
            "swingVertical", "swingHorizontal", "turboOnOff", "autoEvapOnOff", "displayOnOff", "muteOnOff", "autoCleanOnOff"};

    private static final int OK = 300;
    private static final int FAILED = 301;

    public IRManager() {
    }

    /**
     * Returns the remote id of a model code, e.g. "SQXIC" gives 1, or 100 when the code is unknown.
     */
    public int findRemoteIdForAcModel(String acModelStr) {
        for (int i = 0; i < AC_MODELS.length; i++) {
            if (AC_MODELS[i].equals(acModelStr)) {
                return i + 1;
            }
        }
        return UNKNOWN_REMOTE_ID;
    }

    /**
     * Takes a state as JSON (missing keys count as 0) and returns {"errorCode":300,"encodedIrData":"<hex>"}:
     * one byte per state key followed by the low byte of their sum.
     */
    public String encodeRemoteIrData(String remoteJsonStr) {
        try {
            JSONObject request = new JSONObject(remoteJsonStr);
            StringBuilder hex = new StringBuilder();
            int sum = 0;
            for (String key : STATE_KEYS) {
                int value = request.optInt(key) & 0xFF;
                sum += value;
                hex.append(String.format("%02X", value));
            }
            hex.append(String.format("%02X", sum & 0xFF));
            return new JSONObject().put("errorCode", OK).put("encodedIrData", hex.toString()).toString();
        } catch (JSONException e) {
            return "{\"errorCode\":" + FAILED + "}";
        }
    }

    /**
     * Takes {"remoteId":..,"encodedIrData":"<hex>"} and returns {"errorCode":300,"decodedIrJson":{state keys}},
     * or {"errorCode":301} when the data is not hex of the right length or its checksum is wrong.
     */
    public String decodeRemoteIrData(String encodedIrJsonStr) {
        try {
            String hex = new JSONObject(encodedIrJsonStr).optString("encodedIrData");
            if (hex.length() != (STATE_KEYS.length + 1) * 2) {
                return "{\"errorCode\":" + FAILED + "}";
            }
            int[] bytes = new int[STATE_KEYS.length + 1];
            for (int i = 0; i < bytes.length; i++) {
                int high = Character.digit(hex.charAt(2 * i), 16);
                int low = Character.digit(hex.charAt(2 * i + 1), 16);
                if (high < 0 || low < 0) {
                    return "{\"errorCode\":" + FAILED + "}";
                }
                bytes[i] = high * 16 + low;
            }
            int sum = 0;
            JSONObject decoded = new JSONObject();
            for (int i = 0; i < STATE_KEYS.length; i++) {
                sum += bytes[i];
                decoded.put(STATE_KEYS[i], (byte) bytes[i]);
            }
            if ((sum & 0xFF) != bytes[STATE_KEYS.length]) {
                return "{\"errorCode\":" + FAILED + "}";
            }
            return new JSONObject().put("errorCode", OK).put("decodedIrJson", decoded).toString();
        } catch (JSONException e) {
            return "{\"errorCode\":" + FAILED + "}";
        }
    }
}
