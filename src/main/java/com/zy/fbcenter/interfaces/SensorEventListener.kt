/*
 * Declares one callback that hands listeners an untyped event object.
 */
package com.zy.fbcenter.interfaces

interface SensorEventListener {
    fun OnSensorEvevtChanged(any:Any);
}
