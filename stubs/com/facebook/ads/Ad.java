// Stand-in for the Facebook Audience Network SDK (not rebuilt here): an ad object handed to listeners.
package com.facebook.ads;

public interface Ad {
}
