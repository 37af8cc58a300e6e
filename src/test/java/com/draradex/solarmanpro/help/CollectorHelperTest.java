/*
 * Pins down CollectorHelper's static parsing: scan text into a serial number and password, gateway
 * mode strings into labels and checks, and serial prefixes into collector kinds.
 */
package com.draradex.solarmanpro.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * How a scanned or typed code becomes a collector serial number, and how gateway modes are read.
 */
public class CollectorHelperTest {

    @Test
    public void scanResultsGiveTheSerialNumberAndPassword() {
        // A comma-separated scan yields its first two fields, and the third is dropped.
        assertArrayEquals(new String[]{"0512345678", "pw"}, CollectorHelper.getDataLoggerAndPwdSnFromScanResult("0512345678,pw,x"));
        // Without a comma, the non-digit prefix is removed and the password comes back as an empty
        // string rather than null.
        assertArrayEquals(new String[]{"0512345678", ""}, CollectorHelper.getDataLoggerAndPwdSnFromScanResult("序列0512345678"));
        assertEquals("AB12", CollectorHelper.getDataLoggerSnFromScanResult("AB中12"));
        // Only one leading zero is removed: "0012" becomes "012".
        assertEquals("012", CollectorHelper.formatDataLoggerSnRemoveFirst0("0012"));
    }

    @Test
    public void gatewayModesAndSerialPrefixesTellTheCommunicationKind() {
        // Each code is mapped on its own, and an unknown code such as 9 becomes "--".
        assertEquals("GPRS,WiFi,--", CollectorHelper.parseGatewayCommModeStrByModeStr("1,2,9"));
        assertTrue(CollectorHelper.checkGatewayIsCanConfig("1,2"));
        // The leading space makes the first check fail, while checkGatewayIsCanConfig2 accepts the
        // same string.
        assertFalse(CollectorHelper.checkGatewayIsCanConfig(" 2"));
        assertTrue(CollectorHelper.checkGatewayIsCanConfig2(" 2"));
        // A trailing comma still counts as Ethernet only, but adding mode 2 does not.
        assertTrue(CollectorHelper.checkGatewayIsEthernetDevice("3,"));
        assertFalse(CollectorHelper.checkGatewayIsEthernetDevice("3,2"));
        assertTrue(CollectorHelper.checkCollectorTypeIsWifi("0512345678"));
        assertTrue(CollectorHelper.checkCollectorTypeIsGPRS("1312345678"));
    }
}
