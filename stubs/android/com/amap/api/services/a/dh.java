/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.dh): what a
 * Handler message of dd carries: the failure (a), if any, and the callback to hand it to (b).
 */
package com.amap.api.services.a;

public class dh {
    public bf a;
    public df b;
}
