/*
 * Static address constants for pages opened inside the app. Nothing here builds or loads an
 * address.
 */
package com.talnetro.hrs100.constants;

/**
 * 应用内打开的网页地址.
 */
public class WebUrls {
    /** 遇到问题 */
    public static final String questionIndexUrl = "https://h5.example/question/index.html";
    /** 待缴清单, 历史清单 (后接企业 token) */
    public static final String unpaidListUrl = "https://h5.example/enterprise/unpaidList.html?token=";
    /**
     * Like unpaidListUrl, this ends with an empty token parameter, so the enterprise token is
     * appended directly as its value.
     */
    public static final String historyListUrl = "https://h5.example/enterprise/historyList.html?token=";
    /** 企业服务首页 (后接 ?token=), 加载页 */
    public static final String orgServiceUrl = "https://h5.example/enterprise/orgService.html";
    /**
     * Both are plain pages with no query part, so any parameter is the caller's to add.
     */
    public static final String indexLoadingUrl = "https://h5.example/enterprise/loading.html";
    /** 申请, 创建企业 */
    public static final String enterpriseServiceUrl = "https://h5.example/enterprise/enterpriseService.html";
    /** 企业认证授权书样本 */
    public static final String authCreditDocUrl = "https://h5.example/download/authCreditDoc.docx";
    /** 社保托管, 公积金托管介绍 */
    public static final String socialHostingUrl = "https://h5.example/hosting/social.html";
    public static final String fundHostingUrl = "https://h5.example/hosting/fund.html";
    /** 高级会员 */
    public static final String seniorMemberUrl = "https://h5.example/enterprise/seniorMember.html";
    /** 企业医生 */
    public static final String businessDoctorUrl = "https://h5.example/enterprise/businessDoctor.html";
    /** 社保, 公积金查询指南 */
    public static final String socialInsuranceTaskUrl = "https://h5.example/guide/socialInsurance.html";
    /**
     * All of these are compile-time constants, so classes that use them get the value inlined and
     * must be rebuilt when it changes.
     */
    public static final String providentFundTaskUrl = "https://h5.example/guide/providentFund.html";
}
