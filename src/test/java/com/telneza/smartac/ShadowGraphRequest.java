package com.telneza.smartac;

import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.net.HttpURLConnection;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Facebook's Graph API can't be reached from here: while the phone is signed in to Facebook (Phone.facebookProfile),
 * it answers a "me" request with that profile, on the main thread, as the SDK delivers answers. Other requests go
 * their own way.
 */
@Implements(GraphRequest.class)
public class ShadowGraphRequest {

    @RealObject
    private GraphRequest request;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        final JSONObject profile = Phone.facebookProfile;
        if (profile == null || !"me".equals(request.getGraphPath()) || request.getCallback() == null) {
            return reflector(GraphRequestReflector.class, request).executeAsync();
        }
        final GraphResponse response = ReflectionHelpers.callConstructor(GraphResponse.class,
                ClassParameter.from(GraphRequest.class, request), ClassParameter.from(HttpURLConnection.class, null),
                ClassParameter.from(String.class, profile.toString()), ClassParameter.from(JSONObject.class, profile));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                request.getCallback().onCompleted(response);
            }
        });
        return null;
    }

    @ForType(GraphRequest.class)
    interface GraphRequestReflector {
        @Direct
        GraphRequestAsyncTask executeAsync();
    }
}
