/*
 * Declares two float accessors, target and volume, that every implementing type must supply.
 */
package com.telnono.common.data;

public interface DepthData {

    float getTarget();

    float getVolume();

}
