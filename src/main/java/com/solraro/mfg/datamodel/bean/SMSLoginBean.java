package com.solraro.mfg.datamodel.bean;

/**
 * The token answer of an SMS login. The token is stored as "token_type access_token".
 */
public class SMSLoginBean {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
