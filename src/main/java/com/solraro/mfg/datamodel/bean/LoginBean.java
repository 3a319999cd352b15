package com.solraro.mfg.datamodel.bean;

/**
 * The token answer of a password login. The token is stored as "token_type access_token".
 */
public class LoginBean {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
