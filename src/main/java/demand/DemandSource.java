package demand;

/**
 * One ad network instance that a product is created for: its id, name, whether it is rewarded or a
 * bidding instance, and whether it was initialized.
 */
public class DemandSource {

    private final String id;
    private final String name;
    private final boolean rewarded;
    private final boolean biddingInstance;
    private boolean initialized;

    public DemandSource(String id, String name, boolean rewarded, boolean biddingInstance) {
        this.id = id;
        this.name = name;
        this.rewarded = rewarded;
        this.biddingInstance = biddingInstance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isBiddingInstance() {
        return biddingInstance;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
