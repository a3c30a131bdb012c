/*
 * Holds a bid request as plain public fields that fastjson maps to and from JSON under the key in
 * each @JSONField annotation, so renaming a Java field leaves the JSON unchanged but editing an
 * annotation name changes it. The request nests app data, a device (with geo and a device
 * extension), a list of impressions that may carry video limits, and an SDK extension block.
 * Fields marked @Nullable may be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

public class BidRequest {
	@JSONField(name = "id")
	public String requestId;

	@JSONField(name = "imp")
	public List<Imp> imps;

	@JSONField(name = "app")
	public App app;

	@JSONField(name = "ext")
	public SdkExt ext;

	/**
	 * When this list is left null, fastjson by default omits the "cur" key rather than writing
	 * null.
	 */
	@JSONField(name = "cur")
	@Nullable
	public List<String> currencies;

	@JSONField(name = "device")
	public Device device;


	public static class SdkExt {
		/**
		 * SDK 版本
		 * */
		@JSONField(name = "opensdk_ver")
		@Nullable
		public String openSdkVersion ;
		/**
		 * 是否安装微信
		 * */
		@JSONField(name = "wx_installed")
		@Nullable
		public Boolean wxInstalled ;
		/**
		 * 是否支持开屏缩小
		 * */
		@JSONField(name = "support_splash_zoomout")
		@Nullable
		public Boolean supportSplashZoomOut;
		@JSONField(name = "buyer_id")
		public String buyerId;

		/**
		 * 是否支持 H265
		 * */
		@JSONField(name = "support_h265")
		@Nullable
		public Boolean supportH265;

	}

	public static class App {
		@JSONField(name = "id")
		public String appId;
		@JSONField(name = "bundle")
		public String bundle;

		@JSONField(name = "name")
		@Nullable
		public String name;
	}

	public static class Device {
		@JSONField(name = "make")
		@Nullable
		public String make; // phone maker

		@JSONField(name = "model")
		@Nullable
		public String model; // phone model

		/**
		 * Every new Device starts with the value returned by StringDecoder.decode, so "os" has a
		 * value even when the caller never sets it.
		 */
		@JSONField(name = "os")
		@Nullable
		public String os = StringDecoder.decode("");

		@JSONField(name = "osv")
		@Nullable
		public String osVersion; // os version

		@JSONField(name = "devicetype")
		@Nullable
		public String deviceType;

		@JSONField(name = "language")
		@Nullable
		public String language; // language used

		/**
		 * Primitive ints cannot be null, so "w" and "h" default to 0 and are always written,
		 * unlike the nullable object fields.
		 */
		@JSONField(name = "w")
		public int width;
		@JSONField(name = "h")
		public int height;

		@JSONField(name = "ua")
		public String userAgent;
		@JSONField(name = "geo")
		@Nullable
		public Geo geo;
		@JSONField(name = "ip")
		public String ip;
		@JSONField(name = "ipv6")
		public String ipv6;
		@JSONField(name = "connectiontype")
		public int connectionType;
		@JSONField(name = "ifa")
		public String advertisingId;
		@JSONField(name = "ext")
		public DeviceExt ext;

		public static class Geo {
			@JSONField(name = "country")
			public String country;

			@JSONField(name = "lat")
			public String latitude;

			@JSONField(name = "long")
			public String longitude;
		}

		public static class DeviceExt {
			@JSONField(name = "oaid")
			public String oaid;

			@JSONField(name = "android_id")
			public String androidId;

			@JSONField(name = "time_zone")
			@Nullable
			public String timeZone;
		}
	}

	public static class Imp {
		@JSONField(name = "bidfloorcur")
		public String bidFloorCurrency;
		@JSONField(name = "tagid")
		public String tagId;
		@JSONField(name = "id")
		public String impId;
		@JSONField(name = "video")
		@Nullable
		public Video video;

		public static class Video {
			/**
			 * A boxed Integer rather than an int, so an unset duration stays null and can be left
			 * out instead of being sent as 0.
			 */
			@JSONField(name = "minduration")
			@Nullable
			public Integer minDuration;

			@JSONField(name = "maxduration")
			@Nullable
			public Integer maxDuration;

			@JSONField(name = "w")
			public int width;

			@JSONField(name = "h")
			public int height;
		}
	}
}
