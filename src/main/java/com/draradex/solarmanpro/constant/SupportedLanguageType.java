package com.draradex.solarmanpro.constant;

/**
 * Languages the app offers: the code the server uses and the type saved under SharedPreKey.LAN.
 */
public enum SupportedLanguageType {
    ZH("zh", 1),
    EN("en", 2),
    PT("pt", 10),
    ES("es", 6),
    NL("nl", 12),
    PL("pl", 14);

    private final String code;
    private final int type;

    SupportedLanguageType(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
