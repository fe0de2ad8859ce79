/*
 * Network keys that DraviZa's load, show and close events log.
 */
package com.draviza.mediation.constants;

public enum AdNetworkName {
    INMOBIBANNERAD, UNITYADSSTATICINTERSTITIAL
}
