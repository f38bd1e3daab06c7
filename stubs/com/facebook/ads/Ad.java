// Stand-in for the Facebook Audience Network SDK (no registry serves it): an ad request that never fills.
package com.facebook.ads;

public interface Ad {
}
