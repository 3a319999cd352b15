/*
 * Maps the "/main" and "/login" paths to MainActivity and LoginActivity through ARouter.router()
 * whenever putActivity is called.
 */
package com.solraro.router.util;

import com.solraro.mfg.module.LoginActivity;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfglib.router.ARouter;
import com.solraro.mfglib.router.IRouter;

public class Activity_ARouter_Util1590460610962 implements IRouter {

    @Override
    public void putActivity() {
        ARouter.router().addActivity("/main", MainActivity.class);
        ARouter.router().addActivity("/login", LoginActivity.class);
    }
}
