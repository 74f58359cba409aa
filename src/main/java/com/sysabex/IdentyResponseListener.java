package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashSet;
import java.util.Map;

/**
 * Receives the results, errors and attempts of a transaction.
 */
public interface IdentyResponseListener {
    void onResponse(IdentyResponse response, HashSet<String> errorMessages);

    void onErrorResponse(IdentyError error, HashSet<String> errorMessages);

    void onAttempt(Hand hand, int attemptNumber, Map<Finger, Attempt> attempts);
}
