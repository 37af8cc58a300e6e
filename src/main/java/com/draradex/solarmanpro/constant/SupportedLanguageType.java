/*
 * Each language has a code, a stored number and its name written in that language.
 */
package com.draradex.solarmanpro.constant;

/**
 * Languages the app offers: the code the server uses, the type saved under SharedPreKey.LAN and
 * the language's own name.
 */
public enum SupportedLanguageType {
    /**
     * The type numbers are neither contiguous nor in declaration order (1, 2, 10, 6, 12, 14). Save
     * and restore with getType(), not ordinal().
     */
    ZH("zh", 1, "简体中文"),
    EN("en", 2, "English"),
    PT("pt", 10, "Português"),
    ES("es", 6, "Español"),
    NL("nl", 12, "Nederlands"),
    PL("pl", 14, "Polski");

    private final String code;
    private final int type;
    private final String typeValue;

    SupportedLanguageType(String code, int type, String typeValue) {
        this.code = code;
        this.type = type;
        this.typeValue = typeValue;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
