// Stand-in for the U8 channel SDK's PayParams: MainActivity only names it.
package com.u8.sdk;

public class PayParams {
}
