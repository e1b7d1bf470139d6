// Stand-in for the Unity Ads SDK's BannerErrorInfo.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
