/*
 * Declares the storage keys and the typed save/get contract shared by ConfigHelper and
 * DataManager, so both address the same stored entries.
 */
package com.solraro.mfglib.data;

public interface IConfig {

    /**
     * Renaming any key string leaves values saved under the old name unreachable.
     */
    String STATION_ID = "station_id";       // 驿站信息
    String USER_PHONE = "user_phone";
    String ENCRYPT_PASSWORD = "user_pwd";
    String TOKEN_KEY = "mfg_token";
    String REMEMBER_PWD = "remember_password";
    String LOGIN_TIME = "login_time";

    void saveStationId(String id);

    String getStationId();

    void saveBoolean(String key, boolean b);

    boolean getBoolean(String key, boolean defaultValue);

    void saveUserPhone(String phone);

    String getUserPhone();

    void savePassword(String pwd);

    String getPassword();

    void saveToken(String token);

    String getToken();

    void saveRemember(boolean isRemember);

    boolean isRememberPwd();

    void saveLoginTime(long time);

    long getLoginTime();
}
