// Stand-in for the Paytm PG SDK: an order, holding the request parameters the app passes.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {

    private final HashMap<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    HashMap<String, String> requestParams() {
        return requestParamMap;
    }
}
