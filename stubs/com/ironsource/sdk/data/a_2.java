// Stand-in for ironSource's product result data type (com.ironsource.sdk.data.a_2): a plain value that listeners receive.
package com.ironsource.sdk.data;

public class a_2 {
}
