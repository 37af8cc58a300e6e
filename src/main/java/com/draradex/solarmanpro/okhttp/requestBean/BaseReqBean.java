/*
 * Empty base class for request beans; it declares no fields or methods.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class BaseReqBean {
}
