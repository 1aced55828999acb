// Stand-in for the U8 channel SDK's U8Order: MainActivity only names it.
package com.u8.sdk;

public class U8Order {
}
