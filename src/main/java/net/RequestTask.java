/*
 * A Runnable that sends one HTTP request built from its executor's configuration and logs the
 * response status through the executor. It picks HttpClient.post or HttpClient.get and passes the
 * configured endpoint, the data string and a copy of the headers.
 */
package net;

import android.util.Pair;

import java.util.ArrayList;

import http.HttpClient;
import http.HttpResponse;

class RequestTask implements Runnable {
    final RequestExecutor executor;
    final String data;

    RequestTask(RequestExecutor executor,String data) {
        this.executor = executor;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            HttpResponse response = new HttpResponse();
            ArrayList<Pair<String, String>> headers = executor.configuration.getHeaders();
            // Any other method string skips the request, leaving the default-constructed
            // HttpResponse above, whose status code is then logged.
            if (RequestMethods.POST_METHOD.equals(executor.configuration.getMethod())) {
                response = HttpClient.post(executor.configuration.getEndpoint(), data, headers);
            }else if (RequestMethods.GET_METHOD.equals(executor.configuration.getMethod())){
                response = HttpClient.get(executor.configuration.getEndpoint(), data, headers);
            }
            executor.log("response status code: " + response.responseCode);
        } catch (Exception exception) {
            // Exceptions are printed and not rethrown, so the task ends quietly on failure.
            exception.printStackTrace();
        }
    }
}
