/*
 * Reads device attributes from o_2 once, when the lazily created singleton is built, and keeps
 * them in fields. release drops the instance, so the next getInstance reads them again. Battery
 * level is the only value queried afresh on each call.
 */
package app.filecache;

import android.content.Context;

import com.ironsource.environment.o_2;

public class DeviceInfo {
    private String deviceId;
    private String deviceOem;
    private String deviceModelName;
    private String deviceOsVersion;
    private String deviceBrand;
    private int deviceType;

    private static DeviceInfo mInstance = null;

    private DeviceInfo(Context context) {
        deviceOem = o_2.getDeviceOEM();
        deviceModelName = o_2.getDeviceModel();
        deviceOsVersion = o_2.jA();
        deviceBrand = o_2.dA();
        deviceType = o_2.cA();
        deviceId = o_2.wb(context);
    }
    
	/**
	 * Only the context of the call that creates the instance is used; later calls return the
	 * cached instance and ignore their argument.
	 */
	public static DeviceInfo getInstance(Context context){
		if (mInstance == null){
			mInstance = new DeviceInfo(context);
		}
		return mInstance;
	}
	
	public static void release() {
		mInstance = null;
	}
        
    public String getDeviceId() {
        return deviceId;
    }
    
    public String getDeviceOem() {
        return deviceOem;
    }
    
    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }
    
    public String getDeviceBrand() {
        return deviceBrand;
    }
    
    public float getBatteryLevel(Context context) {
        return o_2.Ab(context);
    }
    
    public String getDeviceModel() {
        return deviceModelName;
    }
    
    public int getDeviceType() {
        return deviceType;
    }
    
    /**
     * FileUtils compares this fixed string with the stored SDK version and clears its cache
     * folders when they differ.
     */
    public static String getSdkVersion() {
        return "5.99";
    }
}
