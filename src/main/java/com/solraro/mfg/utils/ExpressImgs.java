/*
 * Maps each express company code to a mipmap resource id for its logo, and falls back to the app
 * logo for any code not in the table. One shared instance builds the table once when the class
 * loads, and no shown method changes it afterwards.
 */
package com.solraro.mfg.utils;

import com.solraro.mfg.R;

import java.util.HashMap;
import java.util.Map;

public class ExpressImgs {
    private Map<String, Integer> map;
    /**
     * Created eagerly when the class loads, so the table is filled before any caller can reach
     * getInstance.
     */
    private static ExpressImgs instance = new ExpressImgs();

    private ExpressImgs() {
        map = new HashMap<>();
        map.put("JD", R.mipmap.jd);
        map.put("LBKD", R.mipmap.lbkd);
        map.put("SF", R.mipmap.sf);
        map.put("PJKD", R.mipmap.pjkd);
        map.put("POSTB", R.mipmap.postb);
        map.put("SBWL", R.mipmap.sbwl);
        map.put("SNKD", R.mipmap.snkd);
        map.put("STO", R.mipmap.sto);
        map.put("SUER", R.mipmap.suer);
        map.put("TDHY", R.mipmap.tdhy);
        map.put("TTKDEX", R.mipmap.ttkdex);
        map.put("UC", R.mipmap.uc);
        map.put("YTO", R.mipmap.yto);
        map.put("YUNDA", R.mipmap.yunda);
        map.put("ZJS", R.mipmap.zjs);
        map.put("ZTO", R.mipmap.zto);
        map.put("EMS", R.mipmap.ems);
    }

    public static ExpressImgs getInstance() {
        return instance;
    }

    public int getExpressImg(String code) {
        // Lookup is exact and case-sensitive: "SF" gives R.mipmap.sf, while "sf", an unknown code
        // or null all find no entry and give R.mipmap.logo.
        return map.get(code) != null ? map.get(code) : R.mipmap.logo;
    }
}
