/*
 * Holds a set of int index values in one Serializable object, with a getter and setter for each.
 * Every field has an initializer, so each new instance starts with all values at 0 except
 * tempIndex at 10 and cleaningInterval at 6. The setters store any int without a range check, so
 * keeping the values valid is left to the callers.
 */
package com.telneza.smartac.model;

import java.io.Serializable;

public class ModesValuesIndexStruct implements Serializable {

    private int modeIndex = 0;
    /**
     * Starts at 10 rather than 0, unlike the other index fields.
     */
    private int tempIndex = 10;
    private int fanIndex = 0;
    private int swingIndex = 0;
    private int verSwingIndex = 0;
    private int horSwingIndex = 0;
    private int weeklyIndex = 0;
    private int monthlyIndex = 0;
    private int priorityIndex = 0;
    /**
     * Starts at 6, the only other non-zero default besides tempIndex.
     */
    private int cleaningInterval = 6;
    private int powerIndex = 0;

    public int getModeIndex() {
        return modeIndex;
    }

    /**
     * Like every setter here, this one accepts negative or out-of-range values unchanged.
     */
    public void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    public int getTempIndex() {
        return tempIndex;
    }

    public void setTempIndex(int tempIndex) {
        this.tempIndex = tempIndex;
    }

    public int getFanIndex() {
        return fanIndex;
    }

    public void setFanIndex(int fanIndex) {
        this.fanIndex = fanIndex;
    }

    public int getSwingIndex() {
        return swingIndex;
    }

    public void setSwingIndex(int swingIndex) {
        this.swingIndex = swingIndex;
    }

    public int getVerSwingIndex() {
        return verSwingIndex;
    }

    public void setVerSwingIndex(int verSwingIndex) {
        this.verSwingIndex = verSwingIndex;
    }

    public int getHorSwingIndex() {
        return horSwingIndex;
    }

    public void setHorSwingIndex(int horSwingIndex) {
        this.horSwingIndex = horSwingIndex;
    }

    public int getWeeklyIndex() {
        return weeklyIndex;
    }

    public void setWeeklyIndex(int weeklyIndex) {
        this.weeklyIndex = weeklyIndex;
    }

    public int getMonthlyIndex() {
        return monthlyIndex;
    }

    public void setMonthlyIndex(int monthlyIndex) {
        this.monthlyIndex = monthlyIndex;
    }

    public int getPriorityIndex() {
        return priorityIndex;
    }

    public void setPriorityIndex(int priorityIndex) {
        this.priorityIndex = priorityIndex;
    }

    public int getCleaningInterval() {
        return cleaningInterval;
    }

    public void setCleaningInterval(int cleaningInterval) {
        this.cleaningInterval = cleaningInterval;
    }

    public int getPowerIndex() {
        return powerIndex;
    }

    public void setPowerIndex(int powerIndex) {
        this.powerIndex = powerIndex;
    }
}
