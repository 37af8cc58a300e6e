package com.draradex.localmode.invt.util;

/**
 * Lenient JSON reads: a missing value gives null or 0 instead of an exception.
 */
public class JSONUtil extends com.draradex.localmodelibrary.util.JSONUtil {
}
