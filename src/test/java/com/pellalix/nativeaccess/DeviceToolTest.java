/*
 * Tests DeviceTool's identifiers by faking Android's ID, the telephony device ID, the SIM serial
 * and the Wi-Fi MAC through Robolectric shadows. Each test first starts a MainActivity and grants
 * READ_PHONE_STATE.
 */
package com.pellalix.nativeaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pellalix.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolTest
{
    private Context device;
    private ShadowTelephonyManager phone;

    @Before
    public void startGame()
    {
        device = Robolectric.buildActivity(MainActivity.class).setup().get().getBaseContext();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone = shadowOf((TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE));
    }

    private void setMac(String mac)
    {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) device.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void uniqueIdMixesAndroidIdDeviceIdAndSimSerial()
    {
        Settings.Secure.putString(device.getContentResolver(), "android_id", "a1b2c3");
        phone.setDeviceId("860000000000001");
        phone.setSimSerialNumber("8986001");
        // High 64 bits: the android_id hash; low 64: the device ID hash shifted up 32 with the SIM
        // serial hash below it, masked with 0xffffffffL so a negative hash cannot sign-extend over
        // the upper half.
        UUID expected = new UUID("a1b2c3".hashCode(),
                ((long) "860000000000001".hashCode() << 32) | ("8986001".hashCode() & 0xffffffffL));
        assertEquals(expected.toString(), DeviceTool.getUniqueID());

        phone.setSimSerialNumber(null);
        // With no SIM serial the whole ID is expected to be empty.
        assertEquals("", DeviceTool.getUniqueID());
    }

    @Test
    public void uuidIsTheDeviceIdElseBuiltFromHardware()
    {
        phone.setDeviceId("860000000000001");
        // A device ID, when present, is expected back unchanged.
        assertEquals("860000000000001", DeviceTool.getUUID());

        phone.setDeviceId(null);
        setMac("02:00:00:00:00:00");
        String uuid = DeviceTool.getUUID();
        // Round-tripping through UUID.fromString checks only that the built value is a UUID in
        // canonical form.
        assertEquals(uuid, UUID.fromString(uuid).toString());

        setMac("");
        // An empty MAC with no device ID is expected to give an empty string.
        assertEquals("", DeviceTool.getUUID());
    }
}
