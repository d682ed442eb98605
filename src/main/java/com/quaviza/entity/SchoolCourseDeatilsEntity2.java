/*
 * Plain data holder on top of BaseEntity: a row count, intro, lmpic and channel strings, and a
 * list of ProgramDetailItem entries. Each field is read or replaced only through its own getter
 * and setter.
 */
package com.quaviza.entity;

import java.util.List;

public class SchoolCourseDeatilsEntity2 extends BaseEntity {

	private int rowcount;

	private String intro;
	private String lmpic;
	private String channel;
	/**
	 * setList stores the caller's list reference, so later changes to that list show through
	 * getList.
	 */
	private List<ProgramDetailItem> list;  // 数据列表

	public int getRowcount() {
		return rowcount;
	}

	public void setRowcount(int rowcount) {
		this.rowcount = rowcount;
	}

	public List<ProgramDetailItem> getList() {
		return list;
	}

	public void setList(List<ProgramDetailItem> list) {
		this.list = list;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getLmpic() {
		return lmpic;
	}

	public void setLmpic(String lmpic) {
		this.lmpic = lmpic;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
