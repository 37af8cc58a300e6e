/*
 * Exposes the library's TextUtil in this package and adds nothing of its own.
 */
package com.draradex.localmode.invt.util;

public class TextUtil extends com.draradex.localmodelibrary.util.TextUtil {
}
