/*
 * Stand-in for the AC's Wi-Fi module (a device that can't be had here): it keeps, in memory, what the app sends it
 * (device key, cloud host, IR modes, clock, device id, flags, last IR, schedule slots, router) and answers the app's
 * JSON commands on 127.0.0.1:5000 (control, on its own access point) and 127.0.0.2:5000 (control, its address on the
 * home router), and 127.0.0.1:6000 (Wi-Fi provisioning), in the shape the app's parsers read. It sends its UDP
 * discovery beacons from its router address to 127.0.0.1 on the port the app derives from its MAC. Its room
 * temperature and humidity are worked out from its own clock and the last IR settings, and its remote can be used
 * (remote). Unplugged, it answers nothing and sends no beacons. Not part of the app.
 */
package standin;

import com.curiologix.pelirlib.IRManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The AC's Wi-Fi module: control and provisioning over TCP, discovery beacons over UDP, all on this machine. */
public class Device {

    /** The module's address on its own access point. */
    public static final String IP = "127.0.0.1";
    /** The address the home router gave the module (the phone's Wi-Fi address, 127.0.0.1, is the router's too). */
    public static final String LAN_IP = "127.0.0.2";
    public static final String VERSION = "1.0.0";
    public static final String PRODUCT_ID = "10000000";
    public static final String MANUFACTURER = "DotStone";

    /** Room temperature (°C) and relative humidity (%) while the AC is off. */
    private static final double OUTSIDE_TEMPERATURE = 30;
    private static final double OUTSIDE_HUMIDITY = 65;
    /** How fast the room follows the AC: the time, in seconds, to close 63% of the gap. */
    private static final double ROOM_SECONDS = 600;
    /** Slots 0..8 are kept for the app's special schedules; new events go to the first free slot after them. */
    private static final int SPECIAL_SLOTS = 9;
    private static final int SLOTS = 100;
    private static final int TABLE_PAGE = 25;
    private static final int RECORD_PAGE = 5;

    private static Device running;

    /** The module's MAC, 12 hex digits without separators; the beacons go to 3000 + its last four digits % 1000. */
    public volatile String mac = "A0B1C2D3E4F5";
    /** The routers the module sees (cmd 16), strongest first; the first is the home router. */
    public final List<String> routers = new CopyOnWriteArrayList<>(Collections.singletonList("HomeWiFi"));

    /** What the app configured (reset by cmd 245). */
    public String key;
    public String cloudHost;
    public int cloudPort;
    public int irOutMode;
    public int irLearnMode;
    public int frequency;
    public long deviceId;
    public int powerOnFlag;
    public int disableRemoteFlag;
    public String routerSsid;
    public String routerPassword;
    public String apPassword;
    /** The module's clock minus this machine's, in seconds (set by cmd 244). */
    public long clockOffset;
    /** The schedule slots as the app wrote them, and when (module seconds); null = free. */
    public final JSONObject[] slots = new JSONObject[SLOTS];
    public final long[] slotTimes = new long[SLOTS];

    /** The last IR data sent to the AC and when (module seconds; 0 = none yet). */
    public String irData = "";
    public long irTime;

    /** The control commands the module was sent, in order: on the LAN, on its access point and from the cloud alike. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    /** Unplugged: the module answers nothing and sends no beacons. */
    public volatile boolean unplugged;

    /** The room's course: from each IR change on, {time ms, temperature then, temperature aimed at, 1 if on}. */
    private final List<double[]> room = new ArrayList<>();
    private long startMillis = System.currentTimeMillis();
    /** Set by a router-mode request (cmd 17): the result is pushed to the next provisioning connection. */
    private JSONObject routerResult;

    private Device() {
        forget();
        room.add(new double[]{startMillis, OUTSIDE_TEMPERATURE, OUTSIDE_TEMPERATURE, 0});
    }

    /** Starts the module once for this test run and returns it. */
    public static synchronized Device start() throws IOException {
        if (running == null) {
            Device device = new Device();
            device.listen(IP, 5000, false);
            device.listen(LAN_IP, 5000, false);
            device.listen(IP, 6000, true);
            daemon(device::beacon);
            running = device;
        }
        return running;
    }

    /** The module's own access point, as the phone's Wi-Fi scan shows it. */
    public String ssid() {
        return "PEL COOL-" + mac.substring(8);
    }

    /**
     * Back to the module as it leaves the factory, for the next test: nothing configured, no IR sent, no result
     * pending, the home router the only one in reach; the AC off and its room back at the outside temperature.
     */
    public synchronized void reset() {
        forget();
        routers.clear();
        routers.add("HomeWiFi");
        irData = "";
        irTime = 0;
        routerResult = null;
        received.clear();
        unplugged = false;
        room.add(new double[]{System.currentTimeMillis(), OUTSIDE_TEMPERATURE, OUTSIDE_TEMPERATURE, 0});
    }

    /** The AC's own remote was used: the module's IR receiver heard its IR data, and keeps it as the last IR. */
    public synchronized void remote(String hex) throws JSONException {
        setIr(hex);
    }

    /**
     * As if the module had been started the given minutes earlier, with the room at the outside temperature and the
     * AC off until its first IR change: its usage history holds that many samples more.
     */
    public synchronized void startedEarlier(long minutes) {
        startMillis -= minutes * 60000;
        room.get(0)[0] = startMillis;
    }

    private void forget() {
        key = "0";
        cloudHost = null;
        cloudPort = 0;
        irOutMode = 2;
        irLearnMode = 0;
        frequency = 0;
        deviceId = 0;
        powerOnFlag = 0;
        disableRemoteFlag = 0;
        routerSsid = null;
        routerPassword = null;
        apPassword = null;
        clockOffset = 0;
        for (int sn = 0; sn < SLOTS; sn++) {
            slots[sn] = null;
            slotTimes[sn] = 0;
        }
    }

    /** The module's clock in seconds. */
    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    // ------------------------------------------------ control (port 5000) ------------------------------------------------

    /** Answers one control command; every command gets exactly one reply. */
    private synchronized JSONObject control(JSONObject request) throws JSONException {
        received.add(request);
        int cmd = request.getInt("cmd");
        JSONObject data = request.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        JSONObject msg = null;
        int code = 0;
        switch (cmd) {
            case 19:
                msg = identity();
                break;
            case 21:
                deviceId = request.optLong("deviceId");
                break;
            case 25:
                cloudHost = data.optString("hostName");
                cloudPort = data.optInt("hostPort");
                break;
            case 48:
                double temperature = temperature(System.currentTimeMillis());
                msg = new JSONObject().put("temperature", Math.round(temperature * 10) / 10.0)
                        .put("humidity", Math.round(humidity(temperature)));
                break;
            case 49:
                msg = usagePage(data.optInt("page"));
                break;
            case 50:
                frequency = data.optInt("frequency");
                break;
            case 51:
                msg = new JSONObject().put("totalItem", samples());
                break;
            case 64:
                setIr(data.optString("ir_data"));
                break;
            case 66:
            case 68:
                int sn = data.has("sn") ? data.optInt("sn", -1) : freeSlot();
                if (sn < 0 || sn >= SLOTS) {
                    code = data.has("sn") ? 1 : 4;
                } else {
                    slots[sn] = new JSONObject(data.toString()).put("sn", sn);
                    slotTimes[sn] = now();
                    msg = new JSONObject().put("sn", sn);
                }
                break;
            case 69:
                int slot = data.optInt("sn", -1);
                if (slot < 0 || slot >= SLOTS || slots[slot] == null) {
                    code = 1;
                } else {
                    msg = new JSONObject(slots[slot].toString()).put("eventMode", decode(slots[slot].optString("ir_data")).optInt("operationMode"));
                }
                break;
            case 71:
                irOutMode = data.optInt("ir_outMode");
                break;
            case 72:
                irLearnMode = data.optInt("ir_learnMode");
                break;
            case 73:
            case 84:
            case 85:
            case 86:
                msg = slotTable(cmd == 73 ? 0 : cmd - 83);
                break;
            case 75:
                msg = new JSONObject().put("ir_outMode", irOutMode);
                break;
            case 76:
                msg = new JSONObject().put("ir_learnMode", irLearnMode);
                break;
            case 79:
                msg = new JSONObject().put("ir_data", irData).put("timestamp", irTime);
                break;
            case 80:
                powerOnFlag = data.optInt("enable");
                break;
            case 81:
                msg = new JSONObject().put("enable", powerOnFlag);
                break;
            case 82:
                disableRemoteFlag = data.optInt("enable");
                break;
            case 83:
                msg = new JSONObject().put("enable", disableRemoteFlag);
                break;
            case 240:
                cmd = 241;
                break;
            case 242:
                msg = new JSONObject().put("version", VERSION).put("mac", mac);
                break;
            case 244:
                clockOffset = data.optLong("timestamp") - System.currentTimeMillis() / 1000;
                break;
            case 245:
                forget();
                break;
            case 246:
                key = data.optString("newKey", "0");
                break;
            default:
                code = 255;
        }
        return reply(cmd, code, request, msg);
    }

    /** The reply envelope: the command, its result code, the module's id, the request's cmdId, and the payload. */
    private JSONObject reply(int cmd, int code, JSONObject request, JSONObject msg) throws JSONException {
        JSONObject reply = new JSONObject().put("cmd", cmd).put("code", code)
                .put("deviceId", deviceId != 0 ? deviceId : request.opt("deviceId"))
                .put("cmdId", request.opt("cmdId")).put("responseTime", now());
        return msg == null ? reply : reply.put("msg", msg);
    }

    private JSONObject identity() throws JSONException {
        return new JSONObject().put("ip", routerSsid != null ? LAN_IP : IP).put("productId", PRODUCT_ID).put("mac", mac)
                .put("manufacturer", MANUFACTURER);
    }

    private int freeSlot() {
        for (int sn = SPECIAL_SLOTS; sn < SLOTS; sn++) {
            if (slots[sn] == null) {
                return sn;
            }
        }
        return -1;
    }

    /** One page of the slots in use (25 a page): their serials and when each was last written. */
    private JSONObject slotTable(int page) throws JSONException {
        JSONArray table = new JSONArray();
        int used = 0;
        for (int sn = 0; sn < SLOTS; sn++) {
            if (slots[sn] != null) {
                if (used / TABLE_PAGE == page) {
                    table.put(new JSONObject().put("sn", sn).put("t", slotTimes[sn]));
                }
                used++;
            }
        }
        return new JSONObject().put("totalItem", used).put("table", table);
    }

    // ------------------------------------------------ the room ------------------------------------------------

    /** Keeps the IR data and, when it can be read, turns the AC's new settings into the room's new course. */
    private void setIr(String hex) throws JSONException {
        irData = hex;
        irTime = now();
        JSONObject state = decode(hex);
        if (state.length() == 0) {
            return;
        }
        long time = System.currentTimeMillis();
        boolean on = state.optInt("powerOnOff") == 1;
        int mode = state.optInt("operationMode");
        double set = state.optInt("setTemperature");
        double aim = OUTSIDE_TEMPERATURE;
        if (on && (mode == 0 || (mode == 1 || mode == 2) && set < aim || mode == 4 && set > aim)) {
            aim = set;
        }
        room.add(new double[]{time, temperature(time), aim, on ? 1 : 0});
    }

    /** The AC state the IR data carries ({} when it can't be read). */
    private static JSONObject decode(String hex) throws JSONException {
        String answer = new IRManager().decodeRemoteIrData(new JSONObject().put("encodedIrData", hex).toString());
        JSONObject decoded = new JSONObject(answer);
        JSONObject state = decoded.optInt("errorCode") == 300 ? decoded.optJSONObject("decodedIrJson") : null;
        return state == null ? new JSONObject() : state;
    }

    /** The room temperature at a time (ms): it closes in on what the AC aims at since the last change. */
    private double temperature(long time) {
        double[] course = room.get(0);
        for (double[] c : room) {
            if (c[0] <= time) {
                course = c;
            }
        }
        return course[2] + (course[1] - course[2]) * Math.exp(-(time - course[0]) / 1000 / ROOM_SECONDS);
    }

    /** Conditioned air is drier: two points of humidity less for each degree away from the outside temperature. */
    private static double humidity(double temperature) {
        return Math.max(30, OUTSIDE_HUMIDITY - 2 * Math.abs(OUTSIDE_TEMPERATURE - temperature));
    }

    /** Seconds the AC was on from the start until a time (ms). */
    private long powerOnTime(long time) {
        double on = 0;
        for (int i = 0; i < room.size(); i++) {
            double from = room.get(i)[0];
            double till = Math.min(time, i + 1 < room.size() ? room.get(i + 1)[0] : time);
            if (room.get(i)[3] == 1 && till > from) {
                on += till - from;
            }
        }
        return (long) (on / 1000);
    }

    /** The module took a sample when it started and one each minute since. */
    private int samples() {
        return (int) ((System.currentTimeMillis() - startMillis) / 60000) + 1;
    }

    /** One page of the samples, oldest first, five a page. */
    private JSONObject usagePage(int page) throws JSONException {
        JSONArray records = new JSONArray();
        for (int i = page * RECORD_PAGE; i < Math.min(samples(), (page + 1) * RECORD_PAGE); i++) {
            long time = startMillis + i * 60000L;
            double temperature = temperature(time);
            records.put(new JSONObject().put("timestamp", time / 1000 + clockOffset).put("powerOnTime", powerOnTime(time))
                    .put("temperature", Math.round(temperature * 10) / 10.0).put("humidity", Math.round(humidity(temperature)))
                    .put("cloudStatus", cloudHost != null ? 1 : 0).put("wifiStatus", routerSsid != null ? 1 : 0));
        }
        return new JSONObject().put("page", page).put("record", records);
    }

    // ------------------------------------------------ provisioning (port 6000) ------------------------------------------------

    /** Answers one provisioning command: 16 router list, 17 router mode, 18 direct mode. */
    private synchronized JSONObject provision(JSONObject request) throws JSONException {
        int cmd = request.getInt("cmd");
        JSONObject data = request.optJSONObject("data");
        if (cmd == 16) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < routers.size(); i++) {
                list.put(new JSONObject().put("ssid", routers.get(i)).put("mac", String.format("0A1B2C3D4E%02X", i))
                        .put("rssi", -45 - 7 * i).put("channel", 1 + 5 * (i % 3)).put("encryption", 3));
            }
            return reply(16, 0, request, null).put("msg", list);
        }
        if (cmd == 17 && data != null) {
            JSONObject router = data.getJSONArray("routers").getJSONObject(0);
            apPassword = data.optString("apModePwd");
            boolean known = routers.contains(router.optString("ssid"));
            if (known) {
                routerSsid = router.optString("ssid");
                routerPassword = router.optString("pwd");
            }
            routerResult = reply(17, known ? 0 : 1, request, known ? identity() : null);
            return reply(17, 0, request, null);
        }
        if (cmd == 18 && data != null) {
            apPassword = data.optString("pwd");
            routerSsid = null;
            routerPassword = null;
            return reply(18, 0, request, identity());
        }
        return reply(cmd, 255, request, null);
    }

    /** The result of the last router-mode request, once, for the connection the app opens to read it. */
    private synchronized JSONObject takeRouterResult() {
        JSONObject result = routerResult;
        routerResult = null;
        return result;
    }

    // ------------------------------------------------ transport ------------------------------------------------

    private void listen(String address, int port, boolean provisioning) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        try {
            server.bind(new InetSocketAddress(address, port), 50);
        } catch (BindException e) {
            throw new IOException("port " + port + " of this machine is taken", e);
        }
        daemon(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> serve(socket, provisioning));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * Reads the JSON objects the app writes one after another (no delimiter) and writes each reply in one write,
     * with a short pause after it so that two replies don't arrive as one read.
     */
    private void serve(Socket socket, boolean provisioning) {
        try (Socket s = socket) {
            OutputStream out = s.getOutputStream();
            JSONObject pushed = provisioning ? takeRouterResult() : null;
            if (pushed != null) {
                write(out, pushed);
            }
            InputStream in = new BufferedInputStream(s.getInputStream());
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            int depth = 0;
            boolean inString = false;
            boolean escaped = false;
            int b;
            while ((b = in.read()) >= 0) {
                if (depth == 0 && b != '{') {
                    continue;
                }
                pending.write(b);
                if (inString) {
                    if (escaped) {
                        escaped = false;
                    } else if (b == '\\') {
                        escaped = true;
                    } else if (b == '"') {
                        inString = false;
                    }
                } else if (b == '"') {
                    inString = true;
                } else if (b == '{') {
                    depth++;
                } else if (b == '}' && --depth == 0) {
                    String text = new String(pending.toByteArray(), StandardCharsets.UTF_8);
                    pending.reset();
                    try {
                        JSONObject request = new JSONObject(text);
                        if (!unplugged) {
                            write(out, provisioning ? provision(request) : control(request));
                        }
                    } catch (JSONException e) {
                        System.err.println("Device: can't answer " + text + ": " + e);
                    }
                }
            }
        } catch (IOException e) {
            // The app closed the connection.
        }
    }

    private static void write(OutputStream out, JSONObject reply) throws IOException {
        out.write(reply.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every second, tells the app's listener for this MAC the time of the last IR ("lastIrTS"). */
    private void beacon() {
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(LAN_IP, 0))) {
            while (true) {
                String m = mac;
                byte[] packet;
                synchronized (this) {
                    packet = new JSONObject().put("mac", m).put("lastIrTS", irTime).toString().getBytes(StandardCharsets.UTF_8);
                }
                int port = 3000 + Integer.parseInt(m.substring(8, 12), 16) % 1000;
                if (!unplugged) {
                    socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(IP), port));
                }
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            System.err.println("Device: beacons stopped: " + e);
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "device");
        thread.setDaemon(true);
        thread.start();
    }
}
