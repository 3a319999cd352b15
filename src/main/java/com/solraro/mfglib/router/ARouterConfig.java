/*
 * Route keys written as path-like strings, one per screen, e.g. LOGIN_ACTIVITY is /login.
 */
package com.solraro.mfglib.router;

public interface ARouterConfig {
    String SPLASH_ACTIVITY = "/splash";
    String LOGIN_ACTIVITY = "/login";
    String FORGETPWD_ACTIVITY="/forget";
    String CAPTURE_ACTIVITY="/capture";
    String MAIN_ACTIVITY = "/main";
    String CLAIMTASK_ACTIVITY = "/claim";
    String CONTAINER_ACTIVITY="/container";
}
