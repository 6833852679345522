// Stand-in for the Amazon ad bridge: there is no ad service here.
package com.social.Amazon;

public class AmazonAd {
    public static void destroy() {
    }
}
