/*
 * Persists login and station settings in MMKV's default key-value store, with one typed
 * encode/decode pair per IConfig key plus a generic boolean pair. Every instance reads and writes
 * the same default store, so values outlive the object and are shared between instances.
 */
package com.solraro.mfglib.data;

import com.tencent.mmkv.MMKV;

public class ConfigHelper implements IConfig {
    private MMKV mmkv;

    public ConfigHelper() {
        // MMKV must already be initialized before this constructor runs, because defaultMMKV
        // depends on that setup.
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void saveStationId(String id) {
        mmkv.encode(STATION_ID, id);
    }

    @Override
    public String getStationId() {
        // Returns null when no station was saved, unlike the phone, password and token getters,
        // which fall back to an empty string.
        return mmkv.decodeString(STATION_ID, null);
    }

    @Override
    public void saveBoolean(String key, boolean b) {
        mmkv.encode(key, b);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    @Override
    public void saveUserPhone(String phone) {
        mmkv.encode(USER_PHONE, phone);
    }

    @Override
    public String getUserPhone() {
        return mmkv.decodeString(USER_PHONE, "");
    }

    @Override
    public void savePassword(String pwd) {
        mmkv.encode(ENCRYPT_PASSWORD, pwd);
    }

    @Override
    public String getPassword() {
        return mmkv.decodeString(ENCRYPT_PASSWORD, "");
    }

    @Override
    public void saveToken(String token) {
        mmkv.encode(TOKEN_KEY, token);
    }

    @Override
    public String getToken() {
        return mmkv.decodeString(TOKEN_KEY, "");
    }

    @Override
    public void saveRemember(boolean isRemember) {
        mmkv.encode(REMEMBER_PWD, isRemember);
    }

    @Override
    public boolean isRememberPwd() {
        // Defaults to true, so remembering the password is on until false is explicitly saved.
        return mmkv.decodeBool(REMEMBER_PWD, true);
    }

    @Override
    public void saveLoginTime(long time) {
        mmkv.encode(LOGIN_TIME, time);
    }

    @Override
    public long getLoginTime() {
        // An absent key decodes as 0, so an unset login time reads as the epoch.
        return mmkv.decodeLong(LOGIN_TIME);
    }

    public void clearValueByKey(String key){
        mmkv.removeValueForKey(key);
    }

    public void clearLogin() {
        // Removes only the token; phone, password and the remember flag stay stored.
        mmkv.remove(IConfig.TOKEN_KEY);
    }
}
