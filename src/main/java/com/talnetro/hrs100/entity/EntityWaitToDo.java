package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 待办事项
 */
public class EntityWaitToDo implements Serializable {
    public int id;//ID (上传资料时为员工ID)
    public String activityName;//事项名称
    /**
     * A ConstantsState.ScheduleType name, such as SETUSERNAME or FILE.
     */
    public String activityType;//事项类型
    public String comment;//提示说明
    public String updatedDate;//更新时间

    @Override
    public String toString() {
        return "EntityWaitToDo{" +
                "id=" + id +
                ", activityName='" + activityName + '\'' +
                ", activityType='" + activityType + '\'' +
                ", comment='" + comment + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                '}';
    }
}
