package com.solraro.mfglib;

import android.app.Application;

import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.model.Area;
import com.solraro.mfglib.model.HotlineBean;
import com.solraro.mfglib.router.ARouter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up storage, HttpProxy and the route table, then loads the area tree and
 * the hotline list. Holds both for the screens.
 */
public class App extends Application {
    private static App instance;

    /**
     * Index-aligned, as HttpProxy.dealData builds them: city.get(i) holds the cities of
     * province.get(i), area.get(i).get(j) the districts of city.get(i).get(j).
     */
    private List<Area> province = new ArrayList<>();
    private List<List<Area>> city = new ArrayList<>();
    private List<List<List<Area>>> area = new ArrayList<>();
    private List<HotlineBean> hotlineList = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Storage comes first: DataManager reads MMKV.
        MMKV.initialize(this);
        HttpProxy.init(this);
        ARouter.router().init(this);
        HttpProxy.instance().getAllArea();
        HttpProxy.instance().getHotline();
        String token = DataManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            HttpProxy.instance().addTokenHeader(token);
        }
    }

    public List<Area> getProvince() {
        return province;
    }

    public void setProvince(List<Area> province) {
        this.province = province;
    }

    public List<List<Area>> getCity() {
        return city;
    }

    public void setCity(List<List<Area>> city) {
        this.city = city;
    }

    public List<List<List<Area>>> getArea() {
        return area;
    }

    public void setArea(List<List<List<Area>>> area) {
        this.area = area;
    }

    /**
     * The label of a district, "province-city-district" as the area pickers write it, or "" when
     * the id is not a known district.
     */
    public String getArea(int areaId) {
        for (Area p : province) {
            for (Area c : p.getChild()) {
                for (Area a : c.getChild()) {
                    if (a.getId() == areaId) {
                        return String.format("%s-%s-%s", p.getName(), c.getName(), a.getName());
                    }
                }
            }
        }
        return "";
    }

    public List<HotlineBean> getHotlineList() {
        return hotlineList;
    }

    public void setHotlineList(List<HotlineBean> hotlineList) {
        this.hotlineList = hotlineList;
    }
}
