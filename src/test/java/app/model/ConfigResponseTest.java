/*
 * Checks the Gson-read config models. A merge whose fallback lacks fields keeps the local values,
 * and a ListResponse body reads as a ListEntry.
 */
package app.model;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConfigResponseTest {
    @Test
    public void settingsReadWithGsonKeepTheirDefaultsSoAMergeKeepsTheLocalValues() {
        Gson gson = new Gson();
        ConfigResponse.ConfigSettings local = gson.fromJson("{\"data\":{\"cacheConfig\":{\"priority\":5,\"ratio\":0.5}}}", ConfigResponse.class).data.cacheConfig;
        // A fallback that gives neither priority nor ratio leaves the local ones.
        ConfigResponse.ConfigSettings fallback = gson.fromJson("{\"data\":{\"cacheConfig\":{\"weight\":2}}}", ConfigResponse.class).data.cacheConfig;
        // The fallback's priority and ratio keep their defaults, so the merge keeps the local 5
        // and 0.5. Weight, which the fallback does give, is taken as 2.
        local.mergeFrom(fallback, null);
        assertEquals(5, local.priority);
        assertEquals(0.5f, local.ratio, 0f);
        assertEquals(2f, local.weight, 0f);
    }

    @Test
    public void aListResponseReadsItsBodyAsAListEntry() {
        Object body = new Gson().fromJson("{\"data\":{\"label\":\"top\",\"entry\":{\"metric\":{\"score\":2.5}}}}", ListResponse.class).data;
        // The cast works because Gson filled data with a ListEntry.
        ListResponse.ListEntry entry = (ListResponse.ListEntry) body;
        assertEquals("top", entry.label);
        assertEquals(2.5f, entry.entry.metric.score, 0f);
    }
}
