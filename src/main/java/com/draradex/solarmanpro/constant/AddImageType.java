/*
 * Int codes for choosing an image source: album, photo or cancel.
 */
package com.draradex.solarmanpro.constant;

public class AddImageType {

    public final static int ALBUM = 1;
    public final static int TAKE_PHOTO = 2;
    public final static int CANCEL = 0;
}
