// Stand-in for the Paytm PG SDK: a payment service that never takes money; every transaction
// it starts ends unpaid (STATUS "TXN_FAILURE"), reported on the main looper.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PaytmPGService {

    // The instance getProductionService() hands out. Package-private so that only code in this
    // package (tests) can swap it.
    static PaytmPGService productionService = new PaytmPGService();

    private static final AtomicLong txnCounter = new AtomicLong();

    private PaytmOrder order;

    protected PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return productionService;
    }

    // The second argument is the client certificate; the app always passes null.
    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParametersToPGServer,
            PaytmPaymentTransactionCallback callback) {
        PaytmOrder current = order;
        Handler main = new Handler(Looper.getMainLooper());
        if (current == null || current.requestParams() == null) {
            main.post(() -> callback.someUIErrorOccurred("No order: initialize() was not called"));
            return;
        }
        Map<String, String> params = new HashMap<>(current.requestParams());
        Bundle response = buildResponse(params);
        main.post(() -> callback.onTransactionResponse(response));
    }

    // Builds the response for a finished transaction: always a failure, since nothing is paid.
    protected Bundle buildResponse(Map<String, String> params) {
        Bundle response = new Bundle();
        response.putString("MID", params.get("MID"));
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        response.putString("CURRENCY", "INR");
        response.putString("TXNID", "STANDIN" + txnCounter.incrementAndGet());
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not completed");
        return response;
    }
}
