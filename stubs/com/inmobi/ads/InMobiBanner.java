// Stand-in for the InMobi banner view, not the SDK: it shows no ad content. Once the SDK started,
// a positive placement ID loads, and a loaded banner loads again every 60 s until destroy().
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiBanner extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::load;
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(view -> listener.onAdClicked(this, new HashMap<>()));
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Decides at once, answers on the main looper. */
    public void load() {
        String reason = !InMobiSdk.isSDKInitialized() ? "SDK not initialized"
                : placementId <= 0 ? "invalid placement ID " + placementId : null;
        handler.post(() -> {
            if (reason != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(reason));
                return;
            }
            handler.postDelayed(refresh, 60_000);
            AdMetaInfo info = new AdMetaInfo();
            listener.onAdFetchSuccessful(this, info);
            listener.onAdLoadSucceeded(this, info);
        });
    }

    /** Stops the refresh. */
    public void destroy() {
        handler.removeCallbacks(refresh);
    }
}
