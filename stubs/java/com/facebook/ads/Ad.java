// Stand-in for the Facebook Audience Network ad service, which is not served here: an ad that
// its listener is told about.
package com.facebook.ads;

public interface Ad {
}
