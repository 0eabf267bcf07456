/*
 * Gathers the enterprise home view into one response. It holds identity and naming, authentication
 * and VIP state, unread and pending message counters, account grade, balance and employee total,
 * plus nested counselor and contact entities. All of these sit on the DtoResult base typed with
 * this class, and unset numbers stay 0 while unset objects stay null.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.entity.EntityEnterpriseContactInfo;

public class DtoEnterpriseHomeInfo extends DtoResult<DtoEnterpriseHomeInfo>{

    /**
     * 企业成员ID
     */
    public int userMemberId;

    /**
     * 公司全名
     */
    public String orgFullName;

    /**
     * 公司简称
     */
    public String orgShortName;

    /**
     * 认证状态
     */
    public int uthStatus;

    /**
     * 是否VIP
     */
    public boolean isVIP;

    /**
     * VIP周期
     */
    public String vipPeriod;

    /**
     * LOGO地址
     */
    public String logoUrl;

    /**
     * 未阅读的消息个数
     */
    public int unreadMsgCount;

    /**
     * 待处理的消息个数
     */
    public int waitMsgCount;

    /**
     * 账号等级
     */
    public int accountGrade;

    /**
     * 顾问
     */
    public EntityCounselorInfo guwen;

    /**
     * 联系人信息
     */
    public EntityEnterpriseContactInfo contactItem;

    /**
     * 账号余额
     */
    public double balance;

    /**
     * 雇员总人数
     */
    public int totalEmployee;

    @Override
    public String toString() {
        // contactItem is printed last, after totalEmployee, rather than in field order; guwen and
        // contactItem are rendered through their own toString, and a null one prints as
        // guwen=null.
        return "DtoEnterpriseHomeInfo{" +
                "userMemberId=" + userMemberId +
                ", orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", uthStatus=" + uthStatus +
                ", isVIP=" + isVIP +
                ", vipPeriod='" + vipPeriod + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", unreadMsgCount=" + unreadMsgCount +
                ", waitMsgCount=" + waitMsgCount +
                ", accountGrade=" + accountGrade +
                ", guwen=" + guwen +
                ", balance=" + balance +
                ", totalEmployee=" + totalEmployee +
                ", contactItem=" + contactItem +
                '}';
    }
}
