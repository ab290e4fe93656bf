// Stand-in for AppLovin's internal SDK object: no AppLovin SDK here; the checks only take it along.
package com.applovin.impl.sdk;

public class G_2 {
}
