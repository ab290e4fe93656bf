package app.billing;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

/** The Gson type of BillingManager's consumed order ids. */
class ConsumedIdsTypeToken extends TypeToken<HashSet<String>> {
    final BillingManager owner;

    ConsumedIdsTypeToken(BillingManager owner) {
        this.owner = owner;
    }
}
