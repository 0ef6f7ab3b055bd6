/*
 * Carries the parameters of a follow or unfollow request: a category, a sport type, a match id and
 * an operation code. All four are plain strings with getters and setters, and the class does no
 * parceling and no validation, so each value goes out exactly as it was set, or null if it was
 * never set.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 关注操作
 */
public class FollowOperationRequest {

	/**
	 * 类别：  //A, "A-赛事关注",  ,B, "B-玩法关注";
	 */
	private String category;
	private String sportType;

	private String unionMatchId;

	/**
	 * 操作：F(关注)，U(取消关注)
	 */
	private String operation;


	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}

	public String getUnionMatchId() {
		return unionMatchId;
	}

	public void setUnionMatchId(String unionMatchId) {
		this.unionMatchId = unionMatchId;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
