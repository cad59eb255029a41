/*
 * Stand-in for Google's maps web service at maps.googleapis.com (Places autocomplete and geocoding, which can't be
 * reached here): it answers, from a short list of places with their coordinates, in the shape the app parses, over
 * HTTPS on 127.0.0.1:443. Its certificate, self-signed for that host name, and key are the key store that the runs
 * trust (surefire's javax.net.ssl.trustStore, stubs/host/maps.p12). The phone's geocoder answers from the same list
 * (ShadowGeocoder in the tests). Not part of the app.
 */
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Places autocomplete and geocoding from a list of places. */
public final class Maps {

    /** A place: its name, its city and where it is. */
    public static final class Place {
        public final String name;
        public final String city;
        public final double latitude;
        public final double longitude;

        Place(String name, String city, double latitude, double longitude) {
            this.name = name;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** How the search lists it, e.g. "Liberty Market, Lahore". */
        public String description() {
            return name + ", " + city;
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("Liberty Market", "Lahore", 31.5107, 74.3444),
            new Place("Lahore Fort", "Lahore", 31.5880, 74.3142),
            new Place("Faisal Mosque", "Islamabad", 33.7295, 73.0373),
            new Place("Frere Hall", "Karachi", 24.8477, 67.0330),
            new Place("Mall Road", "Murree", 33.9070, 73.3943));

    private static Http http;

    private Maps() {
    }

    /** Starts the service once for this test run. */
    static synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        try {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            http = new Http(server, Maps::answer);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The place nearest to a point. */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double distance = Math.hypot(place.latitude - latitude, (place.longitude - longitude) * Math.cos(Math.toRadians(latitude)));
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Autocomplete lists the places whose description starts with the input; geocoding gives where the address is. */
    static Http.Response answer(Http.Request request) throws JSONException {
        boolean autocomplete = request.path.equals("/maps/api/place/autocomplete/json");
        if (!autocomplete && !request.path.equals("/maps/api/geocode/json")) {
            return new Http.Response(404, "text/plain", new byte[0]);
        }
        String text = String.valueOf(request.params.get(autocomplete ? "input" : "address")).trim().toLowerCase();
        JSONArray found = new JSONArray();
        for (Place place : PLACES) {
            if (!place.description().toLowerCase().startsWith(text)) {
                continue;
            }
            found.put(autocomplete ? new JSONObject().put("description", place.description())
                    : new JSONObject().put("formatted_address", place.description()).put("geometry", new JSONObject()
                    .put("location", new JSONObject().put("lat", place.latitude).put("lng", place.longitude))));
        }
        JSONObject body = new JSONObject().put(autocomplete ? "predictions" : "results", found)
                .put("status", found.length() > 0 ? "OK" : "ZERO_RESULTS");
        return new Http.Response(200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
