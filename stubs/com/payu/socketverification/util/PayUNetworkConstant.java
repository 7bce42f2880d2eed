// Stand-in for PayU socket verification's constants (statuses that mean "still pending").
package com.payu.socketverification.util;

import java.util.Arrays;
import java.util.List;

public class PayUNetworkConstant {
    public static final List<String> PENDING_STATUS_LIST = Arrays.asList("pending", "in progress", "initiated");
}
