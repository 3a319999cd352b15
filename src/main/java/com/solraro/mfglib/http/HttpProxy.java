/*
 * Front end for network calls. A lazily created singleton wraps an OkGoHttp transport and forwards
 * header, request and cancel calls to it, while static helpers build full URLs from IHttp
 * constants. HttpProxy.init must run once with the Application before instance() returns anything
 * but null. getAllArea fetches region data, caches it and falls back to the cache on failure; both
 * paths feed dealData, which links the flat list into a province-city-district tree stored on App.
 */
package com.solraro.mfglib.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solraro.mfglib.App;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.http.okgo.OkGoHttp;
import com.solraro.mfglib.model.Area;
import com.solraro.mfglib.model.HotlineBean;
import com.solraro.mfglib.model.HttpResponse;
import com.solraro.mfglib.util.FileUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联网请求类， 使用前先调用{@link #init(Application)}方法初始化
 * <p>
 */

public class HttpProxy implements IHttp {

    /**
     * volatile so that the double-checked null test in init sees a fully constructed object across
     * threads.
     */
    private static volatile HttpProxy instance;
    private IHttp iHttp;
    private Context context;

    private HttpProxy(IHttp iHttp) {
        this.iHttp = iHttp;
    }

    public static void init(Application application) {
        if (instance == null) {
            synchronized (HttpProxy.class) {
                if (instance == null) {
                    instance = new HttpProxy(new OkGoHttp());
                    instance.initHttp(application);
                }
            }
        } else {
            // A repeat call only logs; the existing transport and context are kept.
            Log.e("HttpProxy", "you have called HttpProxy.init(), do not call it again");
        }
    }

    @Override
    public void initHttp(Application application) {
        context = application;
        iHttp.initHttp(application);
    }

    public static HttpProxy instance() {
        return instance;
    }

    /**
     * Appends each segment to HOST in order, without adding separators. For example,
     * buildUrl(GET_ALL_AREA) yields HOST followed by "/adminApi/address/getArea". With no
     * arguments it returns HOST alone.
     */
    public static String buildUrl(String... command) {
        StringBuilder builder = new StringBuilder();
        builder.append(HOST);
        for (String aCommand : command) {
            builder.append(aCommand);
        }
        return builder.toString();
    }

    public static String getLoginUrl() {
        // Uses LOGIN_HOST rather than HOST, so the login URL is built outside buildUrl.
        return LOGIN_HOST + LOGIN;
    }

    public void addTokenHeader(String token){
        // Registers the token under the "AccessCode" header name through addHeaders.
        addHeaders("AccessCode", token);
    }

    @Override
    public void addHeaders(String key, String value) {
        iHttp.addHeaders(key, value);
    }

    @Override
    public <T> void get(String url, Map<String, ?> params, final ISimpleCallback<T> callback) {
        iHttp.get(url, params, callback);
    }

    @Override
    public <T> void post(String url, Object data, Map<String, Object> params, ISimpleCallback<T> callback) {
        iHttp.post(url, data, params, callback);
    }

    @Override
    public <T> void simplePost(String url, Object data, Map<String, String> params, ISimpleCallback<T> callback) {
        iHttp.simplePost(url, data, params, callback);
    }

    @Override
    public void cancelHttp(Object tag) {
        iHttp.cancelHttp(tag);
    }

    public void getVersion(FragmentManager fragmentManager) {
    }

    public void phoneLogs(String phone, Object storeOrderId, final ISimpleCallback callback) {
    }

    /**
     * 获取全部省市区三级联动数据
     */
    public void getAllArea() {
        get(buildUrl(IHttp.GET_ALL_AREA), null, new ISimpleCallback<HttpResponse<List<Area>>>() {
            @Override
            public void onSuccess(HttpResponse<List<Area>> response) {
                // Start time for the log below, which reports how long caching plus dealData took.
                long timeMillis = System.currentTimeMillis();
                // Every successful response is cached to area.json so onFail can rebuild the tree
                // from the last saved copy.
                if (response.isSuccess()) {
                    FileUtils.writeStrToFile(new Gson().toJson(response), FileUtils.getJsonPath(), "area.json");
                    dealData(response.getData());
                }
                Log.i("HttpProxy", "onSuccess: " + (System.currentTimeMillis() - timeMillis));
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                String area = FileUtils.readFile(FileUtils.getJsonPath() + "/area.json");
                Log.i("HttpProxy", "onFail: " + area);
                Log.i("HttpProxy", "onFail: " + (area == null));
                // Cached data goes through the same tree building as a fresh response; if
                // area.json is missing, nothing is rebuilt.
                if (area != null) {
                    // The TypeToken keeps the full generic type at runtime, so Gson builds Area
                    // objects instead of generic maps.
                    Type type = new TypeToken<HttpResponse<ArrayList<Area>>>() {
                    }.getType();
                    HttpResponse<List<Area>> fromJson = new Gson().fromJson(area, type);
                    HttpProxy.instance().dealData(fromJson.getData());
                }
            }
        });
    }

    /**
     * 获取全部联系驿站
     */
    public void getHotline() {
        Map<String, String> params = new HashMap<>();
        // Selects the hotline category from the system dictionary endpoint.
        params.put("cate", "StationCSH");
        get(buildUrl(IHttp.GET_GOODS_TYPE), params, new ISimpleCallback<HttpResponse<List<HotlineBean>>>() {
            @Override
            public void onSuccess(HttpResponse<List<HotlineBean>> response) {
                if (response.isSuccess()) {
                    // Only a response flagged successful updates App's hotline list.
                    App.getInstance().setHotlineList(response.getData());
                }
            }
        });
    }

    /**
     * First buckets the flat list by level: 1 is a province, 2 a city, 3 a district, and any other
     * level is dropped. Then, for each province, it scans all cities, and for each matching city
     * it scans all districts, so the cost grows with provinces times cities times districts. It
     * also sets each Area's child list in place.
     */
    public void dealData(List<Area> all) {
        List<Area> province = new ArrayList<>();    // 保存省份数据
        List<Area> city = new ArrayList<>();
        List<Area> area = new ArrayList<>();

        for (Area item : all) {
            if (item.getLevel() == 1) { // 省份
                province.add(item);
            } else if (item.getLevel() == 2) { // 市
                city.add(item);
            } else if (item.getLevel() == 3) {    // 区
                area.add(item);
            }
        }

        // Parallel index lists for pickers: allCity.get(i) holds the cities of province i, and
        // allArea.get(i).get(j) holds the districts of city j in province i. Example: province id
        // 1, city id 10 with parent 1 and district id 101 with parent 10 give allCity [[10]] and
        // allArea [[[101]]].
        List<List<Area>> allCity = new ArrayList<>();
        List<List<List<Area>>> allArea = new ArrayList<>();

        for (Area proArea : province) {
            List<Area> itemCity = new ArrayList<>();
            List<List<Area>> itemAllArea = new ArrayList<>();
            for (Area city1 : city) {
                if (city1.getParentId() == proArea.getId()) {
                    List<Area> itemArea = new ArrayList<>();
                    for (Area area1 : area) {
                        if (area1.getParentId() == city1.getId()) {
                            itemArea.add(area1);
                        }
                    }
                    city1.setChild(itemArea);
                    itemCity.add(city1);
                    // The same itemArea list is also the city's child, so both views share one
                    // list.
                    itemAllArea.add(itemArea);
                }
            }
            proArea.setChild(itemCity);
            allCity.add(itemCity);
            allArea.add(itemAllArea);
        }

        // A city whose parent is not a level-1 entry, or a district whose city is unmatched,
        // appears in none of these structures.
        App.getInstance().setProvince(province);
        App.getInstance().setCity(allCity);
        App.getInstance().setArea(allArea);
    }
}
