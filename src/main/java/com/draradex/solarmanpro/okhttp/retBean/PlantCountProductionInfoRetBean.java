/*
 * Holds a snapshot of generation figures: current power, installed capacity, day, month, year and
 * total generation, plus a long lastUpdateTime. The values are strings, stored and returned
 * unchanged. Nothing here converts units or checks that the day figure stays within the month
 * figure.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantCountProductionInfoRetBean extends BaseRetBean {

    /**
     * Kept as text like its siblings, so arithmetic such as power divided by capacity needs
     * parsing and a guard against null or a zero capacity.
     */
    private String generationPower;
    private String installedCapacity;
    private String generationDay;
    private String generationMonth;
    private String generationYear;
    private String generationTotal;
    /**
     * A primitive long, so it reads 0 when never set and a zero cannot be told apart from a
     * missing timestamp.
     */
    private long lastUpdateTime;

    public String getGenerationPower() {
        return generationPower;
    }

    public void setGenerationPower(String generationPower) {
        this.generationPower = generationPower;
    }

    public String getInstalledCapacity() {
        return installedCapacity;
    }

    public void setInstalledCapacity(String installedCapacity) {
        this.installedCapacity = installedCapacity;
    }

    public String getGenerationDay() {
        return generationDay;
    }

    public void setGenerationDay(String generationDay) {
        this.generationDay = generationDay;
    }

    public String getGenerationMonth() {
        return generationMonth;
    }

    public void setGenerationMonth(String generationMonth) {
        this.generationMonth = generationMonth;
    }

    public String getGenerationYear() {
        return generationYear;
    }

    public void setGenerationYear(String generationYear) {
        this.generationYear = generationYear;
    }

    public String getGenerationTotal() {
        return generationTotal;
    }

    public void setGenerationTotal(String generationTotal) {
        this.generationTotal = generationTotal;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
