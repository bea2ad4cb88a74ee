// Stand-in for the Facebook Audience Network ad service, which is not served here: the error that
// onError reports. This stand-in never fails, so nothing creates one.
package com.facebook.ads;

public class AdError {
}
