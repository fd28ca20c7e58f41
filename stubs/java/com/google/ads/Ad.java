// Stand-in for the ad SDK's Ad type (the SDK is not ours): no inventory, so no ad ever arrives.
package com.google.ads;

public interface Ad {
}
