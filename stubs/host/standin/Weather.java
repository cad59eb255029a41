/*
 * Stand-in for the weather web service that the main screen asks for the outside weather (a web service that
 * can't be had here): it answers, from the city it is asked for, in the shape the app parses. Not part of the app.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The weather of a city, worked out from its name, so each city keeps its own weather. */
public final class Weather {

    /** The cities asked for, in order. */
    public static final List<String> asked = new CopyOnWriteArrayList<>();

    private static final int[] CONDITIONS = {800, 801, 802, 803, 500, 200, 600, 701};

    private Weather() {
    }

    static Http.Response answer(Http.Request request) throws JSONException {
        String city = request.params.get("q");
        asked.add(String.valueOf(city));
        JSONObject body;
        int status = 200;
        if (city == null || city.trim().isEmpty()) {
            status = 400;
            body = new JSONObject().put("cod", "400").put("message", "Nothing to geocode");
        } else {
            int seed = Math.abs(city.trim().toLowerCase().hashCode());
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 6);
            day.set(Calendar.MINUTE, 0);
            long sunrise = day.getTimeInMillis() / 1000;
            body = new JSONObject().put("name", city.trim())
                    .put("main", new JSONObject().put("temp", 10 + seed % 250 / 10.0).put("humidity", 30 + seed % 60))
                    .put("weather", new JSONArray().put(new JSONObject().put("id", CONDITIONS[seed % CONDITIONS.length])))
                    .put("sys", new JSONObject().put("sunrise", sunrise).put("sunset", sunrise + 12 * 3600));
        }
        return new Http.Response(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
