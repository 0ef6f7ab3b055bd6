/*
 * A data row for the trend list that holds six text slots (left and right, at top, middle and
 * bottom), two flags, and score, player and type strings. Through the ZYItem flags it reports
 * itself as a trend row and not a time row. ZYCpeTrendAdapter fills its four TextViews from the
 * top and bottom strings.
 */
package com.zy.zybkdatacenter.adapter;

/**
 * Subclassing ZYItem lets mixed lists check the row kind through the two boolean flags instead of
 * instanceof.
 */
public class ZYCpeTrendBean extends ZYItem {
    private String leftTopString;
    private String rightTopString;
    private String leftMiddleString;
    private String rightMiddleString;
    private String leftBottomString;
    private String rightBottomString;
    /**
     * Defaults to false. Its accessors are isFirst() and setFirst(), not getIsFirst.
     */
    private boolean isFirst;
    /**
     * Defaults to false until set.
     */
    private boolean rightLineHiddenOrNot;

    private String score;
    /**
     * Both player fields are declared on one line, each with its own getter and setter.
     */
    private String playerName, playerName2;
    private String typeId, typeName;

    @Override
    public boolean isZYTime() {
        return false;
    }

    /**
     * Returns true, which marks this as the trend kind among ZYItem subtypes.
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
