/*
 * Stand-in for the Pangle (CSJ) ad SDK's load error; the placeholder ads never fail.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
