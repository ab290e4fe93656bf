/*
 * Holds immutable consent debug options: whether the device counts as a test device, and which
 * geography to simulate. Builder collects test device id strings, a force flag and a geography.
 * build decides the test-device flag once and passes it, with the builder, to the private
 * constructor.
 */
package consent;

import android.content.Context;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.consent_sdk.zzbz;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 调试设置, 可在开发设备上模拟地理位置.
 */
public class ConsentDebugSettings {

    /**
     * 当前设备是否为测试设备,
     * 参见 {@link Builder#addTestDeviceHashedId(String)} 和 {@link Builder#setForceTestDevice(boolean)}.
     */
    private final boolean testDevice;

    /**
     * 模拟的调试地理位置, 取值见 {@link DebugGeography}.
     */
    @DebugGeography private final int debugGeography;

    /**
     * Only the builder's geography is copied; the id list and force flag are consumed by build, so
     * later builder changes leave this instance untouched.
     */
    private ConsentDebugSettings(boolean testDevice, Builder builder) {
        this.testDevice = testDevice;
        this.debugGeography = builder.debugGeography;
    }

    /**
     * 一个Int值，指示正在调试的用户的模拟地理位置。
     */
    @DebugGeography
    public int getDebugGeography() {
        return debugGeography;
    }

    /**
     * 布尔值,指示当前设备是否测试设备.
     *
     * @return {@code true} 如果当前设备被设置为测试设备，否则{@code false}.
     */
    public boolean isTestDevice() {
        return testDevice;
    }

    /** 调试地区. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugGeography {

        /** 不模拟地理位置. */
        int DEBUG_GEOGRAPHY_DISABLED = 0;

        /** 地理位置模拟为欧洲经济区(EEA)内. */
        int DEBUG_GEOGRAPHY_EEA = 1;

        /** 地理位置模拟为欧洲经济区(EEA)外. */
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    /** {@link ConsentDebugSettings} 的构建器. */
    public static class Builder {

        private boolean forceTestDevice;
        private final List<String> testDeviceIds = new ArrayList<>();
        private final Context context;

        @DebugGeography private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

        /**
         * 构建器只保留应用上下文.
         */
        public Builder(Context context) {
            // Keeps the application context rather than the one passed in, so a builder made from
            // an Activity does not hold that Activity; a null context throws here.
            this.context = context.getApplicationContext();
        }

        /**
         * 添加一个测试设备的哈希id.
         *
         * @param hashedId 要为调试设置添加的哈希设备id.
         */
        public Builder addTestDeviceHashedId(String hashedId) {
            this.testDeviceIds.add(hashedId);
            return this;
        }

        /**
         * 设置调试用的地理位置.
         *
         * @param debugGeography 替换用户地理区域.
         */
        public Builder setDebugGeography(@DebugGeography int debugGeography) {
            // No range check; any int is stored.
            this.debugGeography = debugGeography;
            return this;
        }

        @KeepForSdk
        public Builder setForceTestDevice(boolean forceTestDevice) {
            this.forceTestDevice = forceTestDevice;
            return this;
        }

        /**
         * 构造 {@link ConsentDebugSettings}.
         */
        public ConsentDebugSettings build() {
            final Context context = this.context;
            final Collection<String> testDeviceIds = this.testDeviceIds;
            // There are three ways to be a test device, checked left to right with
            // short-circuiting: if zzbz.zza() is true, the context-based id is never computed.
            // Example: with an empty id list, forceTestDevice true and both zza checks negative,
            // the result is true.
            boolean testDevice = zzbz.zza() || testDeviceIds.contains(zzbz.zza(context))
                    || this.forceTestDevice;
            return new ConsentDebugSettings(testDevice, this);
        }
    }
}
