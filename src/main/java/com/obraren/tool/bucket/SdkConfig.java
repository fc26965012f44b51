/*
 * Holds one fixed set of SDK settings: the nested Builder gathers values through chained setters,
 * and build copies every Builder field into a new SdkConfig. The outer class has getters only, so
 * a built config does not change afterward. build also sets the global log switches in LogUtils
 * and DebugUtils. If the device type is left empty, build fills it with the app key. Several
 * setters store into a field other than the one their name suggests, so the comments on each
 * setter say where the value actually lands.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtils;

import java.util.List;

import unnamed.LoginHandler;
import unnamed.UserInfo;

/**
 * SDK的配置，通过 {@link Builder} 构建
 */
public class SdkConfig {


    //应用名称
    private String appName = "";
    //应用key
    private String appKey = "";

    //超时时长
    private String timeoutMillis = "200000";
    //应用秘钥
    private String appSecret = "";
    //加密秘钥
    private String encryptKey = "";
    //是否缓存
    private boolean cacheEnabled = false;
    //是否开启ssl
    private boolean sslEnabled = false;
    //区域
    private String region = "";
    //工作目录
    private String workDir = "";
    //临时目录
    private String tempDir = "";
    //项目名称
    private String projectName;
    //渠道号
    private String channel;
    //渠道号
    private String channelCode = "";
    //环境
    private String environment = "";
    /**
     * This int is separate from the String timeoutMillis. A config from build carries the
     * Builder's value, which starts at 1, so the 0 initializer here is overwritten there.
     */
    private int timeout;
    //版本
    private String version = "";
    //构建类型
    private String buildType = "";
    //接口路径
    private String apiPath = "";
    //路径前缀
    private String pathPrefix = "";
    //正式神策地址
    private String prodSensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
    //测试神策地址
    private String testSensorsUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
    //设备类型
    private String deviceType = "";

    //设备id
    private String deviceId;
    /**
     * The Builder has no setter for this field, so build always copies the Builder default of "1".
     */
    private String appFlavor = "1";
    //保活通知配置
    private NotificationConfig notificationConfig;
    //开机是否自启动
    private boolean launchOnBoot;
    //产品id前缀
    private String productIdPrefix = "17305_prdid_";
    //Activity 类
    @NonNull
    private Class<?> activityClass;

    //是否调试模式
    private boolean debugMode;
    //Service的类
    @NonNull
    private Class<?> serviceClass;

    //用户id
    @NonNull
    private String userId = "";

    //最大重试次数
    private int maxRetry;
    //重试间隔
    private int retryInterval = 0;

    //是否自启动
    private boolean autoStart;
    //是否启用日志
    private boolean logEnabled;
    //扩展数据
    private Object extra;

    /**
     * The Builder never assigns its interceptors list, so getInterceptors on a built config
     * returns null and callers must check for it.
     */
    private List<Class<?>> interceptors;
    private String bundleId;
    private String packageName;
    /**
     * The Builder's setUserInfo takes a String and stores it in serverTag, so this field is null
     * in configs made by build.
     */
    private UserInfo userInfo;
    private LoginHandler loginHandler;

    /**
     * The value comes from Builder.setActivityName, which stores its argument in deviceId. It is
     * null if that setter was never called.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public LoginHandler getLoginHandler() {
        return loginHandler;
    }


    public UserInfo getUserInfo() {
        return userInfo;
    }


    public String getPackageName() {
        return packageName;
    }

    public String getBundleId() {
        return bundleId;
    }


    /**
     * build overwrites the initializer 1 with the Builder's pageIndex, which has no setter and
     * stays 0. A built config therefore reports 0.
     */
    private int pageIndex = 1;

    private String cacheDir;

    @Deprecated
    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLaunchOnBoot() {
        return launchOnBoot;
    }

    /**
     * The Builder starts this at true, and only Builder.setAutoStart changes it. A config built
     * without calling setAutoStart reports debug mode on.
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Filled from Builder.setSslEnabled, which writes autoStart, and false when that setter is not
     * called.
     */
    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * This is kept as a String, "200000" by default, so callers parse it themselves. No setter
     * checks that the text is numeric.
     */
    public String getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    /**
     * Never empty when the app key is set, because build replaces an empty or null device type
     * with appKey. For example, with deviceType "" and appKey "k1", this returns "k1".
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Set through Builder.setUserInfo. It returns null when that setter was not called, because
     * the Builder's defaultServerTag is not copied by build.
     */
    public String getServerTag() {
        return serverTag;
    }

    private String serverTag;

    public String getAppSecret() {
        return appSecret;
    }

    public List<Class<?>> getInterceptors() {
        return interceptors;
    }

    public String getProdSensorsUrl() {
        return prodSensorsUrl;
    }

    public String getSensorsTestUrl() {
        return testSensorsUrl;
    }

    /**
     * None of these four URL fields has a setter, so every config keeps the initial values.
     */
    private String prodToolUrl = "https://tool.service.example/";
    private String testToolUrl = "https://testtool.service.example/";
    private String prodToolBaseUrl = "https://tool.service.example/";
    private String testToolBaseUrl = "https://testtool.service.example/";

    private String fanliBaseUrl = "http://rebate.example/";

    /**
     * Returns prodToolUrl, while getProdToolUrl returns prodToolBaseUrl. Both fields start with
     * the same string and are never reassigned, so the two getters give equal results.
     */
    public String getToolBaseUrl() {
        return prodToolUrl;
    }

    public String getProdToolUrl() {
        return prodToolBaseUrl;
    }

    /**
     * Returns testToolUrl, whereas getToolTestBaseUrl returns testToolBaseUrl. Both fields hold
     * the same fixed initial value.
     */
    public String getTestToolUrl() {
        return testToolUrl;
    }

    public String getToolTestBaseUrl() {
        return testToolBaseUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getTempDir() {
        return tempDir;
    }

    public String getBuildType() {
        return buildType;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public String getWorkDir() {
        return workDir;
    }


    /**
     * Mutable collector whose setters each return this so calls can be chained. One Builder can
     * call build repeatedly, and each call makes a new config from its current values.
     */
    public static final class Builder {
        private String appName = "";
        private String appKey = "";
        private String timeoutMillis = "200000";
        private String appSecret = "";
        private String encryptKey = "";
        private String region = "";
        private int retryInterval = 0;
        private String workDir = "";
        private String tempDir = "";
        private String channelCode = "";
        private String environment = "";
        private String version = "";
        //构建类型
        private String buildType = "";
        //接口路径
        private String apiPath = "";
        //路径前缀
        private String pathPrefix = "";
        private String prodSensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
        private String testSensorsUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
        private String deviceType = "";
        private String appFlavor = "1";
        private String productIdPrefix = "17305_prdid_";
        private String defaultServerTag = "bbznet";

        //Activity 类
        @NonNull
        private Class<?> activityClass;
        //Service的类
        @NonNull
        private Class<?> serviceClass;


        private String deviceId;

        //扩展数据
        private Object extra;
        private UserInfo userInfo;
        private String packageName;
        //是否调试模式
        private boolean debugMode = true;

        //用户id
        @NonNull
        private String userId = "";
        //保活通知配置
        private NotificationConfig notificationConfig;

        private String bundleId;
        private boolean logEnabled;


        private boolean launchOnBoot;
        private boolean autoStart;
        //是否启用缓存
        private boolean cacheEnabled = false;
        //是否启用ssl
        private boolean sslEnabled = false;

        private List<Class<?>> interceptors;
        private int maxRetry;

        /**
         * Starts at 1, and build copies it into SdkConfig.timeout unless setTimeout replaces it.
         */
        private int timeout = 1;
        private LoginHandler loginHandler;

        private String channel;

        private String serverTag;

        private int pageIndex;

        private String projectName;

        private String cacheDir;

        /**
         * Stores the argument as the device id that getDeviceId returns.
         */
        public Builder setActivityName(String activityName) {
            this.deviceId = activityName;
            return this;
        }

        public Builder setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public Builder setPathPrefix(String pathPrefix) {
            this.pathPrefix = pathPrefix;
            return this;
        }

        public Builder setProdSensorsUrl(String prodSensorsUrl) {
            this.prodSensorsUrl = prodSensorsUrl;
            return this;
        }

        public Builder setWorkDir(String workDir) {
            this.workDir = workDir;
            return this;
        }

        public Builder setTimeoutMillis(String timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Writes launchOnBoot, which isLaunchOnBoot reports.
         */
        public Builder setNotificationEnabled(boolean launchOnBoot) {
            this.launchOnBoot = launchOnBoot;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setBuildType(String buildType) {
            this.buildType = buildType;
            return this;
        }

        /**
         * Stores the argument in userId. The packageName field is left null, so getPackageName on
         * a built config returns null.
         */
        public Builder setPackageName(@NonNull String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /**
         * Takes a String and replaces the product id prefix with it. It does not touch debugMode.
         */
        public Builder setDebugMode(String productIdPrefix) {
            this.productIdPrefix = productIdPrefix;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setLoginHandler(LoginHandler loginHandler) {
            this.loginHandler = loginHandler;
            return this;
        }

        public Builder setTestSensorsUrl(String testSensorsUrl) {
            this.testSensorsUrl = testSensorsUrl;
            return this;
        }

        /**
         * Writes debugMode, overriding the Builder's default of true. autoStart is not changed
         * here.
         */
        public Builder setAutoStart(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        /**
         * Stores the class in serviceClass. setServiceClass further down is the setter that fills
         * activityClass.
         */
        public Builder setActivityClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Stores the String in serverTag, which getServerTag later returns.
         */
        public Builder setUserInfo(String userInfo) {
            this.serverTag = userInfo;
            return this;
        }

        public Builder setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        /**
         * Stores the String in channel. The interceptors list is not changed by this call.
         */
        public Builder setInterceptors(String channel) {
            this.channel = channel;
            return this;
        }


        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Copies every Builder field into the new config one by one, then applies the global
         * logging switches and the device type fallback. Fields without a Builder setter receive
         * the Builder's defaults, which can differ from the outer initializers, as with debugMode
         * true versus false.
         */
        public SdkConfig build() {
            SdkConfig config = new SdkConfig();
            config.region = this.region;
            config.workDir = this.workDir;
            config.pathPrefix = this.pathPrefix;
            config.appKey = this.appKey;
            config.productIdPrefix = this.productIdPrefix;
            config.prodSensorsUrl = this.prodSensorsUrl;
            config.buildType = this.buildType;
            config.apiPath = this.apiPath;
            config.timeoutMillis = this.timeoutMillis;
            config.tempDir = this.tempDir;
            config.encryptKey = this.encryptKey;
            config.environment = this.environment;
            config.appFlavor = this.appFlavor;
            config.testSensorsUrl = this.testSensorsUrl;
            config.deviceType = this.deviceType;
            config.version = this.version;
            config.appSecret = this.appSecret;
            config.channelCode = this.channelCode;
            config.appName = this.appName;
            config.retryInterval = this.retryInterval;
            config.logEnabled = this.logEnabled;
            config.timeout = this.timeout;
            config.notificationConfig = this.notificationConfig;
            config.debugMode = this.debugMode;
            config.serverTag = this.serverTag;
            config.deviceId = this.deviceId;
            config.autoStart = this.autoStart;
            config.userInfo = this.userInfo;
            config.activityClass = this.activityClass;
            config.serviceClass = this.serviceClass;
            config.userId = this.userId;
            config.maxRetry = this.maxRetry;
            config.extra = this.extra;
            config.interceptors = this.interceptors;
            config.bundleId = this.bundleId;
            config.packageName = this.packageName;
            config.cacheEnabled = this.cacheEnabled;
            config.sslEnabled = this.sslEnabled;
            config.loginHandler = this.loginHandler;
            config.cacheDir = this.cacheDir;
            config.projectName = this.projectName;
            config.channel = this.channel;
            config.launchOnBoot = this.launchOnBoot;
            config.pageIndex = this.pageIndex;
            // These calls change global logger state, not just this config, so the last build call
            // decides whether logging is on. Because logEnabled defaults to false, building
            // without setLogEnabled(true) switches logging off.
            LogUtils.setLogEnabled(this.logEnabled);
            DebugUtils.setLogEnabled(this.logEnabled);
            //未设置设备类型时使用appKey
            if (TextUtils.isEmpty(this.deviceType)) {
                config.deviceType = this.appKey;
            }
            return config;
        }

        public Builder setTempDir(String tempDir) {
            this.tempDir = tempDir;
            return this;
        }

        /**
         * Stores the class in activityClass, which is the counterpart of setActivityClass filling
         * serviceClass.
         */
        public Builder setServiceClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Writes autoStart, which isAutoStart returns. sslEnabled keeps its default of false in
         * every built config.
         */
        public Builder setSslEnabled(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        /**
         * Copied by build into cacheEnabled, which isCacheEnabled returns. It defaults to false.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }
    }
}
