/*
 * Groups in one reply what the crowdfunding home screen shows: base-number counts, description
 * entries, a file list and an insurance-record object.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBaseNum;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.entity.EntityRadio;

import java.util.List;

/**
 * 众筹主页信息界面，基础数，公司，参数，文档数信息 数据列表
 */
public class DtoBaseNumAndDescribe extends DtoResult<DtoBaseNumAndDescribe> {
    public EntityBaseNum numbers; //众筹的基础数数量
    /**
     * These lists stay null, not empty, when nothing assigns them, since none of them is
     * initialised here.
     */
    public List<EntityDescription> descriptions; //内容描述
    public List<EntityFileDescription> fileList; //文档
    public EntityRadio radio; //参保记录


    @Override
    public String toString() {
        return "DtoBaseNumAndDescribe{" +
                "numbers=" + numbers +
                ", descriptions=" + descriptions +
                ", fileList=" + fileList +
                ", radio=" + radio +
                '}';
    }
}
