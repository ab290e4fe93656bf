/*
 * Holds one mediation ad event and writes its six fields into the JSON that BaseEvent.toJson
 * builds, with adType under the key ad_type.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad event from a mediation SDK: which ad, what happened to it and the revenue it reported.
 */
public class AdRevenueEvent extends BaseEvent {
    private final String sdk;
    private final String action;
    private final String adid;
    private final String adType;
    private final String status;
    private final double revenue;

    public AdRevenueEvent(String sdk, String action, String adid, String adType, String status, double revenue) {
        this.sdk = sdk;
        this.action = action;
        this.adid = adid;
        this.adType = adType;
        this.status = status;
        this.revenue = revenue;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("sdk", sdk);
        json.put("action", action);
        json.put("adid", adid);
        json.put("ad_type", adType);
        json.put("status", status);
        // org.json refuses a NaN or infinite revenue with a JSONException. Because revenue is put
        // last, the other five fields are already in the object by then.
        json.put("revenue", revenue);
    }
}
