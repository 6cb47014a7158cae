// Stand-in for Kaltura PlayKit's PKMediaSource (fields under their R8 names; no registry serves
// PlayKit): a is the source id, b its URL, c its format.
package com.kaltura.playkit;

import mediaentry.MediaFormat;

public class PKMediaSource {
    public String a;
    public String b;
    public MediaFormat c;
}
