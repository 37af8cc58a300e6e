/*
 * Constant view ids that ButterKnife annotations can reference; their values must stay equal to
 * the pinned resources.
 */
package com.draradex.dylocalmode;

/**
 * Resource ids named by ButterKnife annotations; res/values/public_dylocalmode.xml pins them so
 * that they equal the generated R.
 */
public final class R2 {

    public static final class id {
        public static final int tv_1 = 0x7f090f00;
        public static final int tv_2 = 0x7f090f01;
    }
}
