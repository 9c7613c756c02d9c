/* Stand-in for the ad SDK (no registry serves it): AdUtil only declares a field of it; no ad is shown. */
package com.nmrtvspqy.tcewiecfx97683;

public class AirPlay {
}
