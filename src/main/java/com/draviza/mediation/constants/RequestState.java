/*
 * Stages of an ad request, kept in AdNetwork.isAdLoaded and starting at Idle.
 */
package com.draviza.mediation.constants;

public enum RequestState {
    Idle, Requested, Completed, Failed
}
