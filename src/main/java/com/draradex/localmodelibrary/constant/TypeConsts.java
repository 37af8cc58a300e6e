/*
 * Holds two separate sets of integer codes: parser rules describing how register data is encoded,
 * and interaction types that ResourceConsts and BaseReadPresenter switch on to choose range
 * parsing and display formatting.
 */
package com.draradex.localmodelibrary.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypeConsts {
    public static final int UINT16 = 1;
    public static final int INT16 = 2;
    public static final int UINT32 = 3;
    public static final int INT32 = 4;
    public static final int ACSII = 5;
    public static final int BIT = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ParserRules {
    }

    /**
     * Interaction type codes reuse the values 1 to 4 from the parser rules, so the two sets must
     * not be mixed.
     */
    public static final int NORMAL = 1;
    public static final int UNITERMING = 2;
    public static final int MULTIPLE_CHOICE = 3;
    public static final int TIME = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface InteractionTypes {
    }
}
