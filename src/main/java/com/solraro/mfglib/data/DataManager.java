/*
 * Singleton facade that every caller reaches through getInstance; it forwards each IConfig call to
 * one shared ConfigHelper. The save methods for phone, password and token turn a null argument
 * into removing the key, so later reads get the helper's empty-string default. It offers two ways
 * to clear login state: logout drops only the token, while clearTokenAndPass drops the token and
 * the password.
 */
package com.solraro.mfglib.data;

/**
 * <p>
 * 存储管理
 */

public class DataManager implements IConfig {

    private ConfigHelper configHelper;

    public static final String SAVE_LOCATE = "save_locate";
    /**
     * 30 days in milliseconds: 86400 * 30 * 1000 = 2,592,000,000, which is above the int maximum
     * of 2,147,483,647. The L suffix keeps the arithmetic in long so it does not overflow.
     */
    public static final long LOGIN_AGING = 86400L * 30 * 1000;  // 登录有效期为30天

    private void init() {
        configHelper = new ConfigHelper();
    }

    @Override
    public void saveStationId(String id) {
        configHelper.saveStationId(id);
    }

    @Override
    public String getStationId() {
        return configHelper.getStationId();
    }

    @Override
    public void saveBoolean(String key, boolean b) {
        configHelper.saveBoolean(key, b);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return configHelper.getBoolean(key, defaultValue);
    }

    @Override
    public void saveUserPhone(String phone) {
        if (phone == null) {
            // Removing the key instead of encoding null means getUserPhone then returns "".
            configHelper.clearValueByKey(IConfig.USER_PHONE);
        } else {
            configHelper.saveUserPhone(phone);
        }
    }

    @Override
    public String getUserPhone() {
        return configHelper.getUserPhone();
    }

    @Override
    public void savePassword(String pwd) {
        if (pwd == null) {
            configHelper.clearValueByKey(IConfig.ENCRYPT_PASSWORD);
        } else {
            configHelper.savePassword(pwd);
        }
    }

    @Override
    public String getPassword() {
        return configHelper.getPassword();
    }

    @Override
    public void saveToken(String token) {
        if (token == null) {
            // After removal, getToken returns "", the same value a fresh install sees.
            configHelper.clearValueByKey(IConfig.TOKEN_KEY);
        } else {
            configHelper.saveToken(token);
        }
    }

    @Override
    public String getToken() {
        return configHelper.getToken();
    }

    @Override
    public void saveRemember(boolean isRemember) {
        configHelper.saveRemember(isRemember);
    }

    @Override
    public boolean isRememberPwd() {
        return configHelper.isRememberPwd();
    }

    @Override
    public void saveLoginTime(long time) {
        configHelper.saveLoginTime(time);
    }

    @Override
    public long getLoginTime() {
        return configHelper.getLoginTime();
    }

    /**
     * Unlike logout, this also wipes the stored password, while the phone and the remember flag
     * remain.
     */
    public void clearTokenAndPass() {
        configHelper.clearValueByKey(IConfig.TOKEN_KEY);
        configHelper.clearValueByKey(IConfig.ENCRYPT_PASSWORD);
    }

    private DataManager() {
        init();
    }

    /**
     * 退出登陆，只清理登录信息
     */
    public void logout() {
        configHelper.clearLogin();
    }

    public static DataManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM loads Holder only on the first getInstance call and initializes INSTANCE exactly
     * once, without explicit locking.
     */
    private static class Holder {

        private static final DataManager INSTANCE = new DataManager();
    }
}
