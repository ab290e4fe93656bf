/*
 * Carries the settings for a consent information request: an under-age-of-consent tag, an optional
 * publisher ID and optional debug settings. Values are set on Builder and copied once into an
 * immutable instance by build; any left unset give false and nulls.
 */
package consent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public class ConsentRequestParameters {

    /**
     * 布尔值,指示是否将用户标记为未达同意年龄.
     */
    private final boolean tagForUnderAgeOfConsent;

    /**
     * 与使用此SDK的应用关联的 Publisher ID.
     */
    @Nullable private final String publisherId;

    /**
     * 调试设置.
     */
    @Nullable private final ConsentDebugSettings debugSettings;

    /**
     * These three are not taken from the builder; the constructor fixes them at null, 0 and null
     * for every instance, and none has a getter here.
     */
    private final @Nullable String userAgent;
    private final int debugGeography;
    private final @Nullable String sdkVersion;

    /**
     * Each build call makes a new instance from the builder's current values, so one builder can
     * produce several instances and later setter calls do not change earlier ones.
     */
    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.userAgent = null;
        this.debugGeography = 0;
        this.sdkVersion = null;
        this.publisherId = builder.publisherId;
        this.debugSettings = builder.debugSettings;
    }

    @Nullable
    public ConsentDebugSettings getDebugSettings() {
        return debugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    @Nullable
    public final String getPublisherId() {
        return publisherId;
    }

    /** 用于构造{@link ConsentRequestParameters}的Builder. */
    public static final class Builder {

        private boolean tagForUnderAgeOfConsent;

        @Nullable private String publisherId;

        @Nullable private ConsentDebugSettings debugSettings;

        private int debugGeography = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

        /**
         * 设置拥有此SDK的应用的Publisher ID.
         * 
         * @param publisherId PUB ID
         * @return 请求参数构建Builder
         */
        @KeepForSdk
        public final Builder setPublisherId(@Nullable String publisherId) {
            // Null is allowed and simply clears a previously set ID.
            this.publisherId = publisherId;
            return this;
        }

        /**
         * 设置调试用的{@link ConsentDebugSettings}.
         *
         * @param debugSettings 要与此请求一起使用的 debug settings
         * @return 请求参数构建Builder
         */
        public final Builder setDebugSettings(@Nullable ConsentDebugSettings debugSettings) {
            // Passing null removes earlier debug settings; the settings object itself is shared by
            // reference, not copied.
            this.debugSettings = debugSettings;
            return this;
        }

        /**
         * 构造 {@link ConsentRequestParameters}.
         */
        public final ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }

        public final Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }
    }
}
