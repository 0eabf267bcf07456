/*
 * Serves as a general result with many optional slots on a DtoResult typed with this class. The
 * slots cover order and payment identifiers and signatures, number-range and month strings,
 * messaging ids, a value-added fee code, name and ratio, a shared info string, and login and chat
 * details. Slots that are not set keep Java defaults: null for strings, 0 for the numbers and 0.0
 * for FeeRatio.
 */
package com.talnetro.hrs100.dto;

public class DtoGeneral extends DtoResult<DtoGeneral>{

    /**
     * orderId is a long, while recordId below is an int.
     */
    public long orderId;
    public String sign;
    public String source;

    public int recordId;

    public String tradeNum;
    public String notifyUrl;
    public String merchantNum;
    public String privateK;
    public String orderno;

    public String textsign;
    public String textsource;

    /**
     * The range bounds and month are strings, so no numeric order between minNumber and maxNumber
     * is checked here.
     */
    public String minNumber;
    public String maxNumber;
    public String month;

    // 发送消息，对方成员ID
    public int objectId;

    // 雇员ID
    public int employeeId;

    //增值服务代码
    public String FeeCode;

    //增值服务名称
    public String FeeSubject;

    //增值服务比率
    public double FeeRatio;

    //公用信息
    public String info;

    // 登录返回的登录名
    public String loginName;

    // 注册融云，返回的token
    public String rcToken;

    // 返回融云头像
    public String imageUrl;

    // 聊天类型
    public int chatMode;

    @Override
    public String toString() {
        // Fields print in declaration order except recordId, which comes last; the Fee fields keep
        // their capitalized names in the text.
        return "DtoGeneral{" +
                "orderId=" + orderId +
                ", sign='" + sign + '\'' +
                ", source='" + source + '\'' +
                ", tradeNum='" + tradeNum + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", merchantNum='" + merchantNum + '\'' +
                ", privateK='" + privateK + '\'' +
                ", orderno='" + orderno + '\'' +
                ", textsign='" + textsign + '\'' +
                ", textsource='" + textsource + '\'' +
                ", minNumber='" + minNumber + '\'' +
                ", maxNumber='" + maxNumber + '\'' +
                ", month='" + month + '\'' +
                ", objectId=" + objectId +
                ", employeeId=" + employeeId +
                ", FeeCode='" + FeeCode + '\'' +
                ", FeeSubject='" + FeeSubject + '\'' +
                ", FeeRatio=" + FeeRatio +
                ", info='" + info + '\'' +
                ", loginName='" + loginName + '\'' +
                ", rcToken='" + rcToken + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", chatMode=" + chatMode +
                ", recordId=" + recordId +
                '}';
    }
}
