/*
 * Regular-expression strings for checking the format of emails, phone numbers, codes, names,
 * device serials and date input.
 */
package com.draradex.solarmanpro.constant;

public class RegularConstant {

    /**
     * 邮箱或手机号格式
     */
    public static final String EMAIL_OR_PHONE_REGULAR = "([A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4})|(1[0-9]{10})";

    public static final String EMAIL = "^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$";
    public static final String PHONE_NUM_CN = "^1[0-9]{10}$";

    //非中国人手机号码
    public static final String PHONE_NUM_OTHER = "^[0-9]{6,}$";

    /**
     * Needs "10", one character from the bracket class, then exactly nine more characters, so a
     * match is twelve characters long.
     */
    public static final String DTU_SN = "^10[D|E|F].{9}$";

    /**
     * 验证码正则
     */
    public static final String VCODE = "[0-9]{6}";
    public static final String ERROR_CODE = "[0-9]+";

    /**
     * Same digits as PHONE_NUM_CN but unanchored. With String.matches both need the whole input to
     * match, while Matcher.find also accepts it inside longer text.
     */
    public static final String PHONE_NUM = "1[0-9]{10}";

    /**
     * 不带正负的正则
     */
    public static final String DIGITAL = "^[0-9]*$";
    /**
     * 不带正负的小数位的正则
     */
    public static final String DECIMAL = "^[0-9]+([\\.][0-9]+)?";
    /**
     * 不允许输入的特殊字符
     */
    public static final String USER_NAME = "[\\s`~!@#$%^&*()=+\\[\\]\\{\\}\\\\|;:'\",<.>/?]";

    public static final String NIKE_NAME = "[\u4e00-\u9fa5A-Z0-9a-z~!@#$%^&amp;*()-_=+?/]{0,25}";


    /**
     * Checks digit shape only, so "9999-99-99" passes.
     */
    public static final String YYYY_MM_DD = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
    public static final String YYYY_MM = "[0-9]{4}-[0-9]{2}";
    public static final String YYYY = "[0-9]{4}";
}
