/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api.location): the app only hands the
 * default options to the client, so it holds nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
}
