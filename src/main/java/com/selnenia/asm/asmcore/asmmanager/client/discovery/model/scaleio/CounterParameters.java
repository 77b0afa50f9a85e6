/*
 * Groups the short, medium and long counter windows. They can be passed in together through the
 * constructor or set one by one. Two instances are equal when all three windows are equal, which
 * relies on Window's own equals.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CounterParameters {
    private Window shortWindow;
    private Window mediumWindow;
    private Window longWindow;

    /**
     * An empty constructor is needed so Jackson can build the object and then fill it through the
     * setters.
     */
    public CounterParameters() {
    }

    public CounterParameters(Window shortWindow, Window mediumWindow, Window longWindow) {
        this.shortWindow = shortWindow;
        this.mediumWindow = mediumWindow;
        this.longWindow = longWindow;
    }

    public Window getShortWindow() {
        return shortWindow;
    }

    public void setShortWindow(Window shortWindow) {
        this.shortWindow = shortWindow;
    }

    public Window getMediumWindow() {
        return mediumWindow;
    }

    public void setMediumWindow(Window mediumWindow) {
        this.mediumWindow = mediumWindow;
    }

    public Window getLongWindow() {
        return longWindow;
    }

    public void setLongWindow(Window longWindow) {
        this.longWindow = longWindow;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CounterParameters)) return false;
        CounterParameters that = (CounterParameters) o;
        return Objects.equals(getShortWindow(), that.getShortWindow()) && Objects.equals(getMediumWindow(), that.getMediumWindow()) && Objects.equals(getLongWindow(), that.getLongWindow());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getShortWindow(), getMediumWindow(), getLongWindow());
    }

    @Override
    public String toString() {
        return "CounterParameters{" +
                "shortWindow=" + shortWindow +
                ", mediumWindow=" + mediumWindow +
                ", longWindow=" + longWindow +
                '}';
    }
}
