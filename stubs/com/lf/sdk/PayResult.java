// Stand-in for the channel SDK (com.lf.sdk): the app sets nothing on it.
package com.lf.sdk;

public class PayResult {
}
