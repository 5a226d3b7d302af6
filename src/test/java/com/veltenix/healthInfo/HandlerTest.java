/*
 * Calls onResponse directly on each handler from ApiClient, with no network, giving it three
 * answers: markup, an array of objects and an object holding only a date. Each answer must produce
 * exactly one BAD_JSON error and no success, and the recorded calls are compared in order with the
 * expected list.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;

import health.net.ApiClient;
import health.net.ErrorCode;
import health.net.Request;
import health.net.RequestType;
import health.net.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandlerTest {

    @Test
    public void malformedOrIncompleteAnswersReachTheListenerAsBadJson() {
        List<String> calls = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        ResponseListener listener = new ResponseListener() {
            public void onSuccess(int requestCode, Object data) {
                calls.add("success " + data);
            }

            public void onError(int requestCode, ErrorCode errorCode, String descriptionShort, String descriptionLong) {
                calls.add("error " + errorCode);
            }

            public void onFinish(int requestCode) {
            }
        };
        // Looping over values() covers any new type as well, which must then fail on these answers
        // or be skipped like the two raw-answer types.
        for (RequestType type : RequestType.values()) {
            if (type == RequestType.GCM_REGISTER || type == RequestType.REGISTER_FORM) {
                continue; // these hand the raw answer on
            }
            for (String answer : new String[] {"<html>busy</html>", "[{\"id\":\"1\",\"title\":\"Surkhet\"}]", "{\"date\":\"2077\"}"}) {
                Request request = ApiClient.request(RuntimeEnvironment.getApplication(), type);
                request.setListener(listener);
                request.onResponse(answer);
                // One expected entry per answer, so a handler that reports twice or succeeds
                // breaks the list equality.
                expected.add("error BAD_JSON");
            }
        }
        assertEquals(expected, calls);
    }
}
