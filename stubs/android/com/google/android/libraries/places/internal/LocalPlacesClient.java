// Part of the Places SDK stand-in (no real counterpart): a PlacesClient that searches the bundled
// list /com/google/android/libraries/places/places.json (objects with name, address, lat, lon).
// A place matches when every word of the query occurs, ignoring case, in its name or address.
// The location bias only orders the matches (inside the box first, then nearest to its centre),
// as with the real service, where places outside the bias may still be returned. At most 20
// places are returned, and the Task completes on the main looper.
package com.google.android.libraries.places.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.SearchByTextRequest;
import com.google.android.libraries.places.api.net.SearchByTextResponse;
import com.google.maps.android.SphericalUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class LocalPlacesClient implements PlacesClient {
    static final String DATA_RESOURCE = "/com/google/android/libraries/places/places.json";
    private static final int MAX_RESULTS = 20;

    private static final class Entry {
        final String name;
        final String address;
        final LatLng location;

        Entry(String name, String address, LatLng location) {
            this.name = name;
            this.address = address;
            this.location = location;
        }
    }

    private static List<Entry> entries;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalPlacesClient() {
    }

    @Override
    public Task<SearchByTextResponse> searchByText(SearchByTextRequest request) {
        TaskCompletionSource<SearchByTextResponse> source = new TaskCompletionSource<>();
        // The whole search runs on the calling thread before searchByText returns, including the
        // first read and parse of the bundled list. Only the Task's completion is posted to the
        // main looper, whereas the real client does its work in the background.
        try {
            SearchByTextResponse response = SearchByTextResponse.newInstance(search(request));
            mainHandler.post(() -> source.setResult(response));
        } catch (IOException | JSONException | RuntimeException e) {
            mainHandler.post(() -> source.setException(e));
        }
        return source.getTask();
    }

    private static List<Place> search(SearchByTextRequest request) throws IOException, JSONException {
        String[] words = request.getTextQuery().trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Entry> matches = new ArrayList<>();
        for (Entry e : loadEntries()) {
            String haystack = (e.name + "\n" + e.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !haystack.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all && words.length > 0 && !words[0].isEmpty()) matches.add(e);
        }

        LocationBias bias = request.getLocationBias();
        // Only a RectangularBounds bias reorders the matches. Any other LocationBias, such as the
        // SDK's CircularBounds, is ignored. With no usable bias the matches keep the list's order
        // instead of being ranked by relevance as the service does.
        if (bias instanceof RectangularBounds) {
            RectangularBounds box = (RectangularBounds) bias;
            LatLng center = new LatLng((box.getSouthwest().latitude + box.getNortheast().latitude) / 2,
                    (box.getSouthwest().longitude + box.getNortheast().longitude) / 2);
            // stable sort: inside the box first, then by distance to its centre
            Collections.sort(matches, Comparator
                    .comparingInt((Entry e) -> inside(box, e.location) ? 0 : 1)
                    .thenComparingDouble(e -> SphericalUtil.computeDistanceBetween(center, e.location)));
        }

        List<Place.Field> fields = request.getPlaceFields();
        List<Place> places = new ArrayList<>();
        for (Entry e : matches) {
            if (places.size() == MAX_RESULTS) break;
            places.add(new LocalPlace(
                    fields.contains(Place.Field.DISPLAY_NAME) ? e.name : null,
                    fields.contains(Place.Field.SHORT_FORMATTED_ADDRESS) ? e.address : null,
                    fields.contains(Place.Field.LOCATION) ? e.location : null));
        }
        return places;
    }

    private static boolean inside(RectangularBounds box, LatLng p) {
        return p.latitude >= box.getSouthwest().latitude && p.latitude <= box.getNortheast().latitude
                && p.longitude >= box.getSouthwest().longitude && p.longitude <= box.getNortheast().longitude;
    }

    private static synchronized List<Entry> loadEntries() throws IOException, JSONException {
        if (entries != null) return entries;
        InputStream in = LocalPlacesClient.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) throw new IOException("missing resource " + DATA_RESOURCE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = in) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
        }
        JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            list.add(new Entry(o.getString("name"), o.getString("address"),
                    new LatLng(o.getDouble("lat"), o.getDouble("lon"))));
        }
        entries = Collections.unmodifiableList(list);
        return entries;
    }
}
