package com.draviza.mediation;

import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;

import java.util.HashMap;

/**
 * Base of every network adapter: the IDs the app puts in, its state, and the one request parked
 * while its SDK starts.
 */
public abstract class AdNetwork {
    public HashMap<String, String> adIDs = new HashMap<>();
    public boolean isInitialized;
    public RequestState isAdLoaded = RequestState.Idle;
    public boolean isShown;
    public String networkName = getClass().getSimpleName();
    public PendingRequest pendingRequest = new PendingRequest();

    public boolean isInitialized() {
        return isInitialized;
    }

    public static class PendingRequest {
        public boolean isPending;
        public PlaceholderName placeholderName;
    }
}
