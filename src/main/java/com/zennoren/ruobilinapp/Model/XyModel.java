/*
 * Holds a position as two doubles. Both start at 0.0, so an unset point reads as 0.0, 0.0 rather
 * than null.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A position to look up the community for.
 */
public class XyModel {
    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
