/*
 * Part of the stand-in for the app's cloud server: its WebSocket on 127.0.0.1:9991. It answers the app's landing
 * command (22) and relays every device command to the AC device stand-in's control port, sending the device's reply
 * back with the device id the app addressed. Not part of the app.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cloud's WebSocket: landing and relay to the device. */
public class CloudSocket extends WebSocketServer {

    private static CloudSocket running;

    /** The messages the app sent, in order. */
    public static final List<JSONObject> received = new CopyOnWriteArrayList<>();

    /** The device the cloud relays to (the AC device stand-in's control port). */
    public static int devicePort = 5000;

    private CloudSocket() {
        super(new InetSocketAddress("127.0.0.1", 9991));
        setReuseAddr(true);
    }

    /** Starts the WebSocket once for this test run. */
    public static synchronized CloudSocket open() {
        if (running == null) {
            running = new CloudSocket();
            running.start();
        }
        return running;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(final WebSocket conn, final String message) {
        try {
            received.add(new JSONObject(message));
        } catch (JSONException e) {
            // Not a command: kept out of the record; the reply below fails the same way.
        }
        new Thread(() -> {
            try {
                JSONObject request = new JSONObject(message);
                JSONObject reply;
                if (request.getInt("cmd") == 22) {
                    reply = new JSONObject().put("cmd", 22).put("code", 0).put("deviceId", 1000)
                            .put("cmdId", request.optLong("cmdId")).put("responseTime", System.currentTimeMillis() / 1000);
                } else {
                    reply = relay(request).put("deviceId", request.opt("deviceId"));
                }
                if (conn.isOpen()) {
                    conn.send(reply.toString());
                }
            } catch (Exception e) {
                // The device did not answer: the app's own timeout takes over, as with a device that is off.
            }
        }).start();
    }

    private static JSONObject relay(JSONObject request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", devicePort)) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[8192];
            int n = in.read(buffer);
            return new JSONObject(new String(buffer, 0, n, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
