// Stand-in for the AMap search SDK's PoiSearchV2 keyword search (the real SDK needs AMap's web service). It
// searches a small list of places shipped beside it as a class-path resource,
// com/amap/api/services/poisearch/poi_data.json (JSON array of {id, name, address, type, city, citycode,
// adcode, lat, lon}). A place matches when the keyword occurs, ignoring case, in its name or address, the
// category (if any) occurs in its type, and - when the query names a city - the city is its city name (with
// or without a trailing 市), its citycode, or an adcode covering its adcode. Matches keep the file's order
// and are cut into pages (pageNum from 1, pageSize default 20). searchPOIAsyn reports on the main looper:
// onPoiSearched(result, 1000), or (null, 1901) when keyword and category are both empty, or (null, 1902)
// when the data cannot be read.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }
    }

    private static final String DATA_FILE = "poi_data.json";
    private static JSONArray places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        mainHandler.post(() -> {
            PoiResultV2 result = null;
            int code;
            try {
                result = search(query);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                code = AMapException.AMAP_CLIENT_IO_EXCEPTION.equals(e.getErrorMessage())
                        ? AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION
                        : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            }
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private static PoiResultV2 search(Query q) throws AMapException {
        if (q == null || (q.getQueryString().trim().isEmpty() && q.getCategory().trim().isEmpty())) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String keyword = q.getQueryString().trim().toLowerCase(Locale.ROOT);
        String category = q.getCategory().trim().toLowerCase(Locale.ROOT);
        String city = q.getCity().trim().toLowerCase(Locale.ROOT);
        ArrayList<PoiItemV2> matches = new ArrayList<>();
        JSONArray all = loadPlaces();
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.optJSONObject(i);
            if (p == null) continue;
            String name = p.optString("name");
            String address = p.optString("address");
            if (!keyword.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(keyword)
                    && !address.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!category.isEmpty() && !p.optString("type").toLowerCase(Locale.ROOT).contains(category)) continue;
            if (!city.isEmpty() && !inCity(p, city)) continue;
            matches.add(new PoiItemV2(new LatLonPoint(p.optDouble("lat"), p.optDouble("lon")), name, address));
        }
        int from = (q.getPageNum() - 1) * q.getPageSize();
        ArrayList<PoiItemV2> page = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + q.getPageSize(); i++) page.add(matches.get(i));
        return new PoiResultV2(page);
    }

    private static boolean inCity(JSONObject place, String city) {
        String name = place.optString("city").toLowerCase(Locale.ROOT);
        String shortName = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        if (city.equals(name) || city.equals(shortName) || city.equals(place.optString("citycode"))) return true;
        if (!city.matches("\\d{6}")) return false;
        // An adcode: a city's (4403 00) or province's (44 0000) code covers the district codes under it.
        String prefix = city;
        while (prefix.length() > 2 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        return place.optString("adcode").startsWith(prefix);
    }

    private static synchronized JSONArray loadPlaces() throws AMapException {
        if (places != null) return places;
        try (InputStream in = PoiSearchV2.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) throw new IOException(DATA_FILE + " not on the class path");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            places = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return places;
        } catch (IOException | JSONException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_IO_EXCEPTION);
        }
    }
}
