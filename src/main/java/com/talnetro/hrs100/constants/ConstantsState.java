/*
 * Groups status values as nested enums. Five of them carry the server's integer code in a public
 * id field, while ScheduleType, EnterpriseBusinessRecordType and EventBusMsgWhatEnum are matched
 * by constant name.
 */
package com.talnetro.hrs100.constants;

/**
 * 状态常量: 服务端返回的状态码及应用内的事件.
 */
public class ConstantsState {

    /**
     * 代理订单状态 (businessStatus / currentStatus)
     */
    public enum AgencyOrderType {
        /**
         * Ids run from 1 in declaration order in every enum here that has an id, so id equals
         * ordinal() plus 1. For example, 缴费成功 has ordinal 4 and id 5.
         */
        待扣费(1),
        审核中(2),
        已扣费(3),
        缴费办理中(4),
        缴费成功(5),
        缴费失败(6),
        停缴办理中(7),
        本月将停缴(8),
        本月已停缴(9),
        退费处理中(10),
        已退费(11),
        已关闭(12);

        public final int id;

        AgencyOrderType(int id) {
            this.id = id;
        }
    }

    /**
     * 托管订单状态
     */
    public enum TrusteeshipOrderType {
        /**
         * Some names also appear in AgencyOrderType with a different id, for example 本月将停缴 is 3
         * here and 8 there, so a code must be read against the right enum.
         */
        正常缴纳(1),
        办理中(2),
        本月将停缴(3),
        本月已停缴(4),
        已关闭(5);

        public final int id;

        TrusteeshipOrderType(int id) {
            this.id = id;
        }
    }

    /**
     * 系统消息类型 (msgType)
     */
    public enum SystemMessageType {
        线下汇款成功(1),
        在线充值成功(2),
        社保代理订单扣费(3),
        公积金代理订单扣费(4),
        个税代理订单扣费(5),
        通用订单消息(6),
        红包列表(7),
        功能推广(8);

        public final int id;

        SystemMessageType(int id) {
            this.id = id;
        }
    }

    /**
     * 资金账户记录类型 (accountCode)
     */
    public enum AccountRecordType {
        充值(1),
        提现(2),
        退款(3),
        冻结(4),
        退还(5);

        public final int id;

        AccountRecordType(int id) {
            this.id = id;
        }
    }

    /**
     * 汇款方式
     */
    public enum RemittanceType {
        支付宝(1),
        银行卡转账(2);

        public final int id;

        RemittanceType(int id) {
            this.id = id;
        }
    }

    /**
     * 待办事项类型 (activityType 转为大写后的名称)
     */
    public enum ScheduleType {
        /**
         * Matching is by constant name, so renaming a constant stops it from matching the incoming
         * type.
         */
        SETUSERNAME,
        FILE
    }

    /**
     * 企业业务类型 (bizCode, 以名称比较)
     */
    public enum EnterpriseBusinessRecordType {
        BZ0001, //社保代理
        BZ0002, //公积金代理
        BZ0003, //个税代理
        BZ0008, //社保托管
        BZ0009, //公积金托管
        BZ0049, //其它业务费用
        BZ0050, //服务费
        BZ0051  //普通订单费用
    }

    /**
     * EventBus 事件
     */
    public enum EventBusMsgWhatEnum {
        updateRongYunUnreadMsgCount, //聊天未读消息数更新
        showOtherDialog, //升级提示关闭后显示其它提示
        updateEnterpriseInfo, //企业信息已更新
        updateCreateEnterprise //已创建企业
    }
}
