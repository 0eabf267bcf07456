package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	企业公告  */
public class EntityEnterpriseAnnouncement implements Serializable {
	public String title;// string	公告标题
	public String content ;// string	公告内容
	public String createdate ;// string	创建时间
	/**
	 * createby and createBy are two separate fields, since Java names are case-sensitive. toString
	 * prints both.
	 */
	public String createby;// string	创建者
	public int id ;// int	id
	/**
	 * 1 is a pinned notice and 2 is a normal notice. The default 0 matches neither.
	 */
	public int  currentStarts;// int	currentStates 1, 置顶公告，2，一般公告
	public String startdate ;// string	开始时间
	public String enddate;// string	结束时间
	public String  createBy;// string	创建人

	@Override
	public String toString() {
		return "EntityEnterpriseAnnouncement{" +
				"title='" + title + '\'' +
				", content='" + content + '\'' +
				", createdate='" + createdate + '\'' +
				", createby='" + createby + '\'' +
				", id=" + id +
				", currentStarts=" + currentStarts +
				", startdate='" + startdate + '\'' +
				", enddate='" + enddate + '\'' +
				", createBy='" + createBy + '\'' +
				'}';
	}
}
