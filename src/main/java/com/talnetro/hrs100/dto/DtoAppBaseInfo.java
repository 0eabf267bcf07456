/*
 * Carries app-wide settings from the startup info request: support phone and email, version check
 * data, login and review switches, the launch image, a verification-code endpoint, an activity
 * image address and a city database version.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityVersion;

/**
 APP基本信息接口返回体
 */
public class DtoAppBaseInfo extends DtoResult<DtoAppBaseInfo>{
    public String telphone; //客服的电话
    public String kefuEmail; //客服服务的邮箱
    public EntityVersion version; //客户端检测版本更新
    /**
     * Left false when absent, which by the existing comment means the app can be used without
     * logging in.
     */
    public boolean needLogin; //FALSE为不用登录即可使用
    public String imgUrl; //启动页图片
    public String serviceQQ; //服务QQ
    public String serviceWeiXin; //微信
    public boolean specialSwitch; //FALSE不用验证，走功能导航进手机号(隐藏测试)
    /**
     * Holds the endpoint string for fetching a code, not a code itself.
     */
    public String getCheckCodePhone; //获取验证码的接口
    public String cmsImageUrl; //活动地址
    public int cityDBVersion;
    /**
     * Each platform has its own flag, so one platform's review state can be set without touching
     * the other's.
     */
    public boolean iosInReview; //ios 审核中多大
    public boolean androidInReview; //安卓 审核中多大



    @Override
    public String toString() {
        return "DtoAppBaseInfo{" +
                "telphone='" + telphone + '\'' +
                ", kefuEmail='" + kefuEmail + '\'' +
                ", version=" + version +
                ", needLogin=" + needLogin +
                ", imgUrl='" + imgUrl + '\'' +
                ", serviceQQ='" + serviceQQ + '\'' +
                ", serviceWeiXin='" + serviceWeiXin + '\'' +
                ", specialSwitch=" + specialSwitch +
                ", getCheckCodePhone='" + getCheckCodePhone + '\'' +
                ", cmsImageUrl='" + cmsImageUrl + '\'' +
                ", cityDBVersion=" + cityDBVersion +
                ", iosInReview=" + iosInReview +
                ", androidInReview=" + androidInReview +
                '}';
    }
}
