/*
 * Receives whether an SDK start-up attempt succeeded.
 */
package com.draviza.mediation.listeners;

public interface AdNetworkInitializeListener {
    void onAdNetworkInitialized(boolean isSuccess);
}
