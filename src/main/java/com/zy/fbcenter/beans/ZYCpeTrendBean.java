/*
 * Data for one trend entry: six text slots set out as a left and a right column of top, middle and
 * bottom, plus player names, a score, a type id and name, and two display flags. It reports itself
 * as a trend item and not a time item, so callers holding a ZYItem can tell it apart from the
 * other subclasses.
 */
package com.zy.fbcenter.beans;

public class ZYCpeTrendBean extends ZYItem {

    /**
     * Every string field starts null and stays null until its setter runs; no getter substitutes a
     * default.
     */
    private String typeId;
    private String leftTopString;
    private String leftMiddleString;
    private String leftBottomString;
    private String rightTopString;
    private String rightMiddleString;
    private String rightBottomString;
    /**
     * Because the field name starts with "is", its accessors are isFirst and setFirst rather than
     * getIsFirst.
     */
    private boolean isFirst;
    private boolean rightLineHiddenOrNot;
    private String playerName;
    private String playerName2;
    private String score;
    private String typeName;

    /**
     * Always false for this class, unlike the trend check below.
     */
    @Override
    public boolean isZYTime() {
        return false;
    }

    /**
     * Among the subclasses shown, only this one returns true here.
     */
    @Override
    public boolean isZYTrend() {
        return true;
    }

    public String getLeftTopString() {
        return leftTopString;
    }

    public void setLeftTopString(String leftTopString) {
        this.leftTopString = leftTopString;
    }

    public String getRightTopString() {
        return rightTopString;
    }

    public void setRightTopString(String rightTopString) {
        this.rightTopString = rightTopString;
    }

    public String getLeftMiddleString() {
        return leftMiddleString;
    }

    public void setLeftMiddleString(String leftMiddleString) {
        this.leftMiddleString = leftMiddleString;
    }

    public String getRightMiddleString() {
        return rightMiddleString;
    }

    public void setRightMiddleString(String rightMiddleString) {
        this.rightMiddleString = rightMiddleString;
    }

    public String getLeftBottomString() {
        return leftBottomString;
    }

    public void setLeftBottomString(String leftBottomString) {
        this.leftBottomString = leftBottomString;
    }

    public String getRightBottomString() {
        return rightBottomString;
    }

    public void setRightBottomString(String rightBottomString) {
        this.rightBottomString = rightBottomString;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isRightLineHiddenOrNot() {
        return rightLineHiddenOrNot;
    }

    public void setRightLineHiddenOrNot(boolean rightLineHiddenOrNot) {
        this.rightLineHiddenOrNot = rightLineHiddenOrNot;
    }

    /**
     * Getters hand back the stored reference as is, so a caller sees exactly what the last setter
     * stored.
     */
    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerName2(String playerName2) {
        this.playerName2 = playerName2;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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
}
