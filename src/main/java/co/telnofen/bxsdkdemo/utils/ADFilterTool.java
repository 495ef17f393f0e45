package co.telnofen.bxsdkdemo.utils;

import android.content.Context;
import android.net.Uri;

import co.telnofen.bxsdkdemo.R;

/**
 * Tells ad requests apart by their host, against the list in R.array.ad_hosts.
 */
public class ADFilterTool {

    /**
     * True when the URL's host is one of the listed ad hosts or a subdomain of one.
     */
    public static boolean hasAd(Context context, String url) {
        String host = Uri.parse(url).getHost();
        // A URL with no host never counts as an ad.
        if (host == null) {
            return false;
        }
        for (String adHost : context.getResources().getStringArray(R.array.ad_hosts)) {
            // The match is on a dot boundary. For a listed host h, "a.h" matches, but "ah" does
            // not.
            if (host.equals(adHost) || host.endsWith("." + adHost)) {
                return true;
            }
        }
        return false;
    }
}
