/*
 * Keeps a per-host history of connection weights, saves it as JSON in preferences, and picks a
 * connection strategy on each start call. The constructor reloads the saved weights. start stores
 * the URLs and the listener, then runs the chosen strategy's prepare, which reads each host's
 * total through getTotalWeight and appends a fresh entry through recordWeight. Strategies later
 * set that entry, call saveWeights, and report through onConnectionOpened or onStrategyFailed,
 * which forward to the listener only for the strategy started most recently.
 */
package net.valroza;

import androidx.collection.ArrayMap;

import com.appsflyer.events.SdkContext;
import com.appsflyer.LogTools;
import okhttp3.Response;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;
import app.util.SystemUtils;

public class HostRanker {

    /**
     * Five minutes (5 * 60 * 1000 = 300000 ms). A start call made longer than this after the last
     * reset races all hosts again.
     */
    private static final long RESET_INTERVAL_MS = 5 * 60 * 1000;
    /**
     * Each host keeps at most this many weights; recordWeight drops the oldest one beyond it.
     */
    private static final int MAX_HISTORY_SIZE = 10;

    private static HostRanker instance;

    private long lastResetTime = 0;
    private boolean firstRun = true;
    /**
     * Maps each host URL to its weight history, oldest first. The Weight objects are shared with
     * candidates, so a later setWeight call changes the stored value.
     */
    private final Map<String, List<Weight>> weightsByHost = new ArrayMap<>();

    private static String TAG = StringDecoder.decode(new byte[] {}, "");

    private Strategy currentStrategy;
    private Listener listener;

    String[] urls;

    protected HostRanker() {
        // The reset clock starts at construction, and the first parallel run does not move it.
        lastResetTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * Rebuilds weightsByHost from the JSON stored under the preference key. Each key gets a new
     * list, filled from its array if the value is one, and non-numeric entries read as 0. A stored
     * value that is not a JSON object throws JSONException, which is printed, and the map keeps
     * whatever was filled before the error.
     */
    private void loadWeights() {
        String json = SystemUtils.getString(SdkContext.getContext(), StringDecoder.decode(new byte[] {}, ""), "");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                List<Weight> weights = new LinkedList<>();
                weightsByHost.put(key, weights);
                JSONArray jsonArray = jsonObject.optJSONArray(key);
                if (jsonArray != null) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        Weight weight = new Weight();
                        weight.setWeight(jsonArray.optInt(index, 0));
                        weights.add(weight);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void init() {
    }

    public static HostRanker getInstance() {
        if (instance == null)
            instance = new HostRanker();
        return instance;
    }

    public void start(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;
        // Race all hosts on the first run and after the reset interval, otherwise try them one by one.
        if (firstRun) {
            firstRun = false;
            currentStrategy = new ParallelStrategy(this);
        } else if (System.currentTimeMillis() - lastResetTime > RESET_INTERVAL_MS) {
            currentStrategy = new ParallelStrategy(this);
            lastResetTime = System.currentTimeMillis();
        } else {
            currentStrategy = new SequentialStrategy(this);
        }
        // prepare builds its candidates from this.urls, so urls must be set before it runs.
        currentStrategy.prepare();
    }


    /**
     * Appends a new zero weight to the host's history, creating the list on first use. It returns
     * that weight so the strategy can set it once the outcome is known. With ten entries already
     * stored, the eleventh add removes index 0, which keeps ten.
     */
    Weight recordWeight(String host) {
        Weight weight = new Weight();
        List<Weight> weights;
        if (!weightsByHost.containsKey(host)) {
            weights = new LinkedList<>();
            weightsByHost.put(host, weights);
        } else {
            weights = weightsByHost.get(host);
        }
        weights.add(weight);
        if (weights.size() > MAX_HISTORY_SIZE)
            weights.remove(0);
        return weight;
    }

    /**
     * Sums the host's stored weights and skips null entries; an unknown host scores 0. Example: a
     * history of [2, 0, 5] gives 7.
     */
    public int getTotalWeight(String host) {
        if (!weightsByHost.containsKey(host))
            return 0;
        List<Weight> weights = weightsByHost.get(host);
        if (weights == null) return 0;
        int total = 0;
        for (Weight weight : weights) {
            if (weight == null)
                continue;
            total += weight.weight;
        }
        return total;
    }

    /**
     * Writes the whole map back, as a JSON object of host to weight array, under the same
     * preference key that loadWeights reads. A JSONException is printed and nothing is stored.
     */
    public void saveWeights() {
        try {
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry<String, List<Weight>>> entries = weightsByHost.entrySet();
            for (Map.Entry<String, List<Weight>> entry : entries) {
                String key = entry.getKey();
                JSONArray jsonArray = new JSONArray();
                List<Weight> weights = entry.getValue();
                for (Weight weight : weights) {
                    jsonArray.put(weight.weight);
                }
                jsonObject.put(key, jsonArray);
            }
            SystemUtils.putString(SdkContext.getContext(), StringDecoder.decode(new byte[] {}, ""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks from a strategy that a later start call replaced are dropped, so only the current
     * strategy reaches the listener.
     */
    public void onConnectionOpened(Strategy strategy, ManagedSocket connection, Response response) {
        if (currentStrategy != strategy)
            return;
        LogTools.d(TAG, strategy.getName() + StringDecoder.decode(new byte[] {}, "") + strategy.selected.url);
        if (listener != null)
            listener.onConnected(connection, response);
    }

    public void onStrategyFailed(Strategy strategy) {
        if (currentStrategy != strategy)
            return;
        if (listener != null)
            listener.onAllFailed();
    }

    public interface Listener {
        void onConnected(ManagedSocket connection, Response response);

        void onAllFailed();
    }

    public static class Weight {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
