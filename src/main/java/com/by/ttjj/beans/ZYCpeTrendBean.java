/*
 * A ZYItem that always reports itself as a trend entry and never as a time entry. It holds plain
 * values set through setters: six display strings in top, middle and bottom rows with left and
 * right columns, two flags, two participant names, a score, and a type id and name. No accessor
 * checks or converts its value.
 */
package com.by.ttjj.beans;

public class ZYCpeTrendBean extends ZYItem {

    private String leftTopString;
    private String rightTopString;

    private String leftMiddleString;
    private String rightMiddleString;

    private String leftBottomString;
    private String rightBottomString;
    /**
     * Both flags are false until a setter runs.
     */
    private boolean isFirst;
    private boolean rightLineHiddenOrNot;

    private String playerName; //参与者名称
    private String playerName2; //参与者名称
    /**
     * Kept as text, so no number parsing or validation happens here.
     */
    private String score;
    /**
     * Id and name are set separately; nothing here keeps them in step.
     */
    private String typeId;
    private String typeName;



    @Override
    public boolean isZYTime() {
        return false;
    }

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

    /**
     * The field is named isFirst, so the accessors are isFirst() and setFirst(boolean).
     */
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

    public String getPlayerName() {
        return playerName;
    }

    /**
     * Second participant name, independent of the first; either may be null.
     */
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
