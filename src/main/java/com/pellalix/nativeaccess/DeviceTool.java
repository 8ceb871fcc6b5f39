/*
 * Supplies device identifiers and the battery percentage to the game through static methods.
 * getUniqueID and getUUID read telephony and settings data through the current Unity activity.
 * Both catch every exception and return an empty or partial string when a lookup fails. Battery
 * tracking is set up once, by the static initializer on first use of the class. Its receiver
 * overwrites the shared batteryLevel field, and getBatteryLevel reads that field.
 */
package com.pellalix.nativeaccess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.Stack;
import com.pellalix.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public final class DeviceTool
{
    /**
     * Builds a UUID from the hashes of the Android ID, the device ID and the SIM serial. It
     * returns "" if any lookup throws, which includes one of the three values being null when
     * hashCode is called.
     */
    public static String getUniqueID()
    {
        String r = "";
        try
        {
            Activity activity = UnityPlayer.currentActivity;
            final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            tmDevice = Stack.getDeviceId(tm);
            tmSerial = tm.getSimSerialNumber();
            androidId = Stack.secureGetString(activity.getContentResolver(),
                        "android_id");
            
           // The most significant half is the Android ID hash. The least significant half puts the
           // device ID hash in the upper 32 bits and the serial hash in the lower 32. The
           // 0xffffffffL mask stops sign extension: a serial hash of -1 would widen to all 64 bits
           // set and wipe out the device ID bits, but masked it becomes 0x00000000FFFFFFFF.
           UUID deviceUuid = new UUID(
                  androidId.hashCode(), 
                  ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
           r = deviceUuid.toString();
        }
        catch(Exception e)
        {
        	// The exception is only logged, and the caller receives the empty string.
        	Log.e("DeviceTool", e.getMessage());
        }
        return r;
    }

    /**
     * Returns the device ID when there is one. Otherwise it builds a UUID from Build fields, but
     * returns "" early when the MAC lookup gives an empty string.
     */
    public static String getUUID()
    {
        String r = "";
        try
        {           
            Activity activity = UnityPlayer.currentActivity;           
            Context context = activity.getBaseContext(); 
            final TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String imei  = Stack.getDeviceId(phone);
            if (imei != null)
            {
        		r = imei;
        	}
            else {
            	String mac = getOldMac(context);
            	if(mac.equals("")){
            		return mac;
            	}
            	// 使用硬件信息拼凑出来的15位号码
            	r = "35" + Build.BOARD.length()%10+ Build.BRAND.length()%10 +

			             Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +

			             Build.DISPLAY.length()%10 + Build.HOST.length()%10 +

			             Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +

			             Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +

			             Build.TAGS.length()%10 + Build.TYPE.length()%10 +

			             Build.USER.length()%10 ;  
			            // At this point r is "35" followed by 13 digits, each the length of one
			            // Build field mod 10, so it is always 15 characters. For example, a
			            // 12-character MODEL contributes the digit 2.
			            String serial = null;  
			            try { 
			                // SERIAL is read by reflection, and its hash becomes the low half of
			                // the UUID. The digit string's hash becomes the high half.
			                serial = Build.class.getField("SERIAL").get(null).toString();                        // 使用serial号  
			                return new UUID(r.hashCode(), serial.hashCode()).toString();  
			            } 
			            catch(Exception exception)
			            { 
			                // If reading SERIAL fails, a fixed string is hashed instead, so the
			                // UUID then varies only with the Build digits.
			                serial = "serial"; // 随便一个初始化  
			                return new UUID(r.hashCode(), serial.hashCode()).toString();  
			            }
            }
        }
        catch(Exception e)
        {
        	Log.e("DeviceTool getUUID", e.getMessage());
        }
        // This line is reached when the device ID is non-null, or when an exception happens before
        // the fallback returns.
        return r;
    }
    
    @SuppressLint("MissingPermission")
	private static String getOldMac(Context context){
		String mac = "";
    	try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        	WifiInfo info = wifi.getConnectionInfo();
			mac = info.getMacAddress();			
		} catch (Exception e) {
	 
		}
		return mac;
    }

    /**电池电量等级*/
    private static int batteryLevel;

    /**
     * Runs once when the class is first loaded, so the first static call of any kind also starts
     * battery tracking on MainActivity.Get().
     */
    static
    {
    	Initialize(MainActivity.Get());
    }
    
    /**
     * 获取电池电量等级
     * @return 电池电量等级
     */
    public static int getBatteryLevel()
    {
        // Returns 0 until the first battery broadcast has been received.
        return batteryLevel;
    }

    /**
     * Non-null after the first Initialize call. It is the guard that keeps a second receiver from
     * being registered.
     */
    private static BroadcastReceiver batteryReceiver;
    public static void Initialize(final Activity mainActivity)
    {
        try
        {
            if (batteryReceiver == null)
            {
                batteryReceiver = new BroadcastReceiver()
                {
                    @Override
                    public void onReceive(Context context, Intent intent)
                    {
                        int level = intent.getIntExtra("level", -1);
                        int scale = intent.getIntExtra("scale", -1);
                        // Both extras default to -1, so a broadcast missing either one leaves the
                        // previous level. A scale of 0 is skipped, which avoids dividing by zero.
                        // Example: level 45 and scale 50 give 90.
                        if (level >= 0 && scale > 0)
                        {
                            batteryLevel = (level * 100) / scale;
                        }
                    }
                };
                // Registered on the application context rather than the activity. Battery-changed
                // is a sticky broadcast, so the current level arrives right after registration.
                mainActivity.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
        catch( Exception e )
        {
            // batteryReceiver is assigned before registerReceiver, so if registration throws,
            // later calls do not retry.
            e.printStackTrace();
        }
    }
}
