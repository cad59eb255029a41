package com.telneza.smartac;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * What the app asks of Play services' geofencing, as Play services would keep it: the geofences added with the
 * PendingIntent that their transitions go to, and the ids removed. Each call then goes on into Play services, which
 * can't answer here.
 */
@Implements(GeofencingClient.class)
public class ShadowGeofencingClient {

    /** The requests added, in order, with the PendingIntent of each. */
    public static final List<GeofencingRequest> requests = new ArrayList<>();
    public static final List<PendingIntent> intents = new ArrayList<>();
    /** The ids removed, in order. */
    public static final List<String> removed = new ArrayList<>();

    @RealObject
    private GeofencingClient client;

    @Implementation
    protected Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        requests.add(request);
        intents.add(intent);
        return reflector(GeofencingClientReflector.class, client).addGeofences(request, intent);
    }

    @Implementation
    protected Task<Void> removeGeofences(List<String> ids) {
        removed.addAll(ids);
        return reflector(GeofencingClientReflector.class, client).removeGeofences(ids);
    }

    /** Forgets what was asked (each test starts with nothing watched). */
    public static void reset() {
        requests.clear();
        intents.clear();
        removed.clear();
    }

    @ForType(GeofencingClient.class)
    interface GeofencingClientReflector {
        @Direct
        Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent);

        @Direct
        Task<Void> removeGeofences(List<String> ids);
    }
}
