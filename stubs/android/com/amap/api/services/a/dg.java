/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.dg): the answer
 * to a request, its body (a) and its header fields (b).
 */
package com.amap.api.services.a;

import java.util.List;
import java.util.Map;

public class dg {
    public byte[] a;
    public Map<String, List<String>> b;
}
