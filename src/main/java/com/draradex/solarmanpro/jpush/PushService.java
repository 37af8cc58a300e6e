/*
 * Extends JPush's JCommonService with no added members or overrides.
 */
package com.draradex.solarmanpro.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
