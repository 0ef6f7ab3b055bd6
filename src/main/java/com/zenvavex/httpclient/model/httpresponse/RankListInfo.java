/*
 * Carries one row of a standings or scorer table (team record, goal tallies, player data and group
 * flags), with every value kept as a string, and passes it through a Parcel. writeToParcel and the
 * Parcel constructor list the 21 fields in the same order. The reader takes values by position,
 * not by name, so inserting or reordering a field on one side alone shifts every later value.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class RankListInfo implements Parcelable {

	/**
	 * 积分
	 */
	public String points = "";
	/**
	 * 在数组中的顺序
	 */
	public String rank = "";
	/**
	 * 总体战绩 胜
	 */
	public String win = "";
	/**
	 * 总体战绩 平
	 */
	public String draw = "";
	/**
	 * 总体战绩 负
	 */
	public String lose = "";
	/**
	 * 射手榜 球员名称
	 */
	public String playerName = "";
	/**
	 * 射手榜 进球数量
	 */
	public String goal = "";
	/**
	 * 球队id
	 */
	public String teamId = "";
	/**
	 * 球队名称
	 */
	public String teamName = "";
	/**
	 * 分组名称 比赛详情积分榜
	 */
	public String groupName = "";
	/**
	 * 轮次   比赛详情积分榜
	 */
	public String round = "";
	/**
	 * 已赛  比赛详情积分榜
	 */
	public String matchCount = "";
	/**
	 * 得球数  比赛详情积分榜
	 */
	public String goalsFor = "";
	/**
	 * 失球数  比赛详情积分榜
	 */
	public String goalsAgainst = "";
	/**
	 * 比赛详情积分榜
	 * 净胜球
	 */
	public String goalsDifference = "";
	/**
	 * 		logo
	 */
	public String logo = "";
	/**
	 * 	1-当前 0-不是当前组
	 */
	public String isCurrent = "";

	/**
	 * 	球员id
	 */
	public String playerId = "";

	/**
	 * 	点球
	 */
	public String penaltyGoal = "";

	/**
	 * 	乌龙
	 */
	public String ownGoal = "";
	/**
	 * 	总进球
	 */
	public String totalGoal = "";


	/**
	 * The no-argument constructor keeps every field at its empty-string default, so a freshly
	 * built row holds no null; a row read from a Parcel can, if null was written.
	 */
	public RankListInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Counts such as points and goals stay strings here, so sorting or arithmetic on them
		// needs parsing by the caller, and the empty-string default must be handled there.
		dest.writeString(this.points);
		dest.writeString(this.rank);
		dest.writeString(this.win);
		dest.writeString(this.draw);
		dest.writeString(this.lose);
		dest.writeString(this.playerName);
		dest.writeString(this.goal);
		dest.writeString(this.teamId);
		dest.writeString(this.teamName);
		dest.writeString(this.groupName);
		dest.writeString(this.round);
		dest.writeString(this.matchCount);
		dest.writeString(this.goalsFor);
		dest.writeString(this.goalsAgainst);
		dest.writeString(this.goalsDifference);
		dest.writeString(this.logo);
		dest.writeString(this.isCurrent);
		dest.writeString(this.playerId);
		dest.writeString(this.penaltyGoal);
		dest.writeString(this.ownGoal);
		dest.writeString(this.totalGoal);
	}

	/**
	 * Reads back in the same sequence writeToParcel used; a value written as null comes back as
	 * null rather than as the empty-string default.
	 */
	protected RankListInfo(Parcel in) {
		this.points = in.readString();
		this.rank = in.readString();
		this.win = in.readString();
		this.draw = in.readString();
		this.lose = in.readString();
		this.playerName = in.readString();
		this.goal = in.readString();
		this.teamId = in.readString();
		this.teamName = in.readString();
		this.groupName = in.readString();
		this.round = in.readString();
		this.matchCount = in.readString();
		this.goalsFor = in.readString();
		this.goalsAgainst = in.readString();
		this.goalsDifference = in.readString();
		this.logo = in.readString();
		this.isCurrent = in.readString();
		this.playerId = in.readString();
		this.penaltyGoal = in.readString();
		this.ownGoal = in.readString();
		this.totalGoal = in.readString();
	}

	/**
	 * Android looks up this field by the name CREATOR when unmarshalling, so it must stay public,
	 * static and named this way.
	 */
	public static final Creator<RankListInfo> CREATOR = new Creator<RankListInfo>() {
		@Override
		public RankListInfo createFromParcel(Parcel source) {
			return new RankListInfo(source);
		}

		@Override
		public RankListInfo[] newArray(int size) {
			return new RankListInfo[size];
		}
	};
}
