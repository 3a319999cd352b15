/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.bf): the
 * exception a failed network request ends in, with a message saying why.
 */
package com.amap.api.services.a;

public class bf extends Exception {
    public bf(String message) {
        super(message);
    }
}
