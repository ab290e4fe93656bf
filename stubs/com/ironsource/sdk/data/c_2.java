// Stand-in for ironSource's ad product data type (com.ironsource.sdk.data.c_2): one product of a type, by its demand source id.
package com.ironsource.sdk.data;

public class c_2 {

    private final String id;
    private final d_2.ProductType type;

    public c_2(String id, d_2.ProductType type) {
        this.id = id;
        this.type = type;
    }
}
