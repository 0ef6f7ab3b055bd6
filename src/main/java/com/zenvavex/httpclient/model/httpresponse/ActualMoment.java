/*
 * Plain data holder for one match's live-play view: match id, home and away names, half, full and
 * overtime scores, a GameData block, event lists for the first half, second half and overtime, and
 * a list of EventStatistics. Each value is stored and returned as is through getters and setters,
 * with no checks, so any field is null until set. The nested EventStatistics compares by typeId
 * alone, which lets collections treat two statistics rows with the same type as duplicates.
 */
package com.zenvavex.httpclient.model.httpresponse;

import java.util.ArrayList;

/**
 * 实况播放
 */
public class ActualMoment {

    /** 比赛Id */
    private String unionMatchId;
    /** 游戏相关数据 */
    private GameData gameData;
    /** 上半场事件 */
    private ArrayList<EventData> halfEvent;
    /** 下半场事件 */
    private ArrayList<EventData> secondEvent;
    /** 加时事件 */
    private ArrayList<EventData> overTimeEvent;
    /** 事件统计 */
    private ArrayList<EventStatistics> stats;
    /** 主队 */
    private String homeName;
    /** 客队 */
    private String awayName;
    /** 半场比分 */
    private String halfScore;
    /** 全场比分 */
    private String fullScore;
    /** 加时比分 */
    private String overtimeScore;

    public String getUnionMatchId() {
        return unionMatchId;
    }

    public void setUnionMatchId(String unionMatchId) {
        this.unionMatchId = unionMatchId;
    }

    public GameData getGameData() {
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes events changes
     * this object's data; the same holds for the other list getters.
     */
    public ArrayList<EventData> getHalfEvent() {
        return halfEvent;
    }

    /**
     * Stores the given reference, so a later change to the caller's list shows here too; null is
     * accepted.
     */
    public void setHalfEvent(ArrayList<EventData> halfEvent) {
        this.halfEvent = halfEvent;
    }

    public ArrayList<EventData> getSecondEvent() {
        return secondEvent;
    }

    public void setSecondEvent(ArrayList<EventData> secondEvent) {
        this.secondEvent = secondEvent;
    }

    public ArrayList<EventData> getOverTimeEvent() {
        return overTimeEvent;
    }

    public void setOverTimeEvent(ArrayList<EventData> overTimeEvent) {
        this.overTimeEvent = overTimeEvent;
    }

    public ArrayList<EventStatistics> getStats() {
        return stats;
    }

    public void setStats(ArrayList<EventStatistics> stats) {
        this.stats = stats;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    /**
     * Scores are held as strings exactly as set, with no parsing or format check.
     */
    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getFullScore() {
        return fullScore;
    }

    public void setFullScore(String fullScore) {
        this.fullScore = fullScore;
    }

    public String getOvertimeScore() {
        return overtimeScore;
    }

    public void setOvertimeScore(String overtimeScore) {
        this.overtimeScore = overtimeScore;
    }

    /**
     * 游戏相关数据
     */
    public static class GameData {
        /**
         * Like the outer class, GameData only stores four strings; a field that was never set
         * returns null from its getter.
         */
        private String targetUrl;
        private String over;
        private String handicap;
        private String under;

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getUnder() {
            return under;
        }

        public void setUnder(String under) {
            this.under = under;
        }
    }

    /**
     * 实况事件
     */
    public static class EventData {
        /**
         * Each event row keeps its time, type and team as strings; playerName2 is a second player
         * name slot that stays null when not set.
         */
        private String occurTime;
        private String typeId;
        private String typeName;
        private String teamType;
        private String playerName;
        private String playerName2;

        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTeamType() {
            return teamType;
        }

        public void setTeamType(String teamType) {
            this.teamType = teamType;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPlayerName2() {
            return playerName2;
        }

        public void setPlayerName2(String playerName2) {
            this.playerName2 = playerName2;
        }
    }

    /**
     * 事件统计
     */
    public static class EventStatistics {
        /**
         * typeId is the only field used by equals and hashCode below.
         */
        private String typeId;
        private String typeName;
        private String homeCount;
        private String awayCount;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getHomeCount() {
            return homeCount;
        }

        public void setHomeCount(String homeCount) {
            this.homeCount = homeCount;
        }

        public String getAwayCount() {
            return awayCount;
        }

        public void setAwayCount(String awayCount) {
            this.awayCount = awayCount;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference is equal at once; otherwise only an object of the exact same
            // class, compared by typeId, can be equal.
            if (this != o) {
                // Using getClass rather than instanceof means a subclass instance never equals an
                // EventStatistics.
                if (o == null || getClass() != o.getClass()) {return false;}
                EventStatistics that = (EventStatistics) o;
                // Counts and typeName are ignored: rows with typeId "5" and home counts "2" and
                // "7" are equal, and two rows with null typeId are equal too.
                return this.typeId != null ? this.typeId.equals(that.typeId) : that.typeId == null;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes typeId alone, 0 when null, so objects equal by the rule above always share a
            // hash code and a HashSet keeps one row per typeId.
            return typeId != null ? typeId.hashCode() : 0;
        }
    }
}
