/*
 * Reacts to a shake on an end-card view: unless one of three guards on the owner's state stops it,
 * it zeroes the recorded touch point and calls the owner's access$6300 with 4.
 */
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.shake.ShakeCallback;

final class MBridgeNativeEndCardView$6 extends ShakeCallback {

    final MBridgeNativeEndCardView owner;

    /**
     * The threshold and interval go unchanged to ShakeCallback.
     */
    MBridgeNativeEndCardView$6(MBridgeNativeEndCardView view, int threshold, int interval) {
        super(threshold, interval);
        owner=view;
    }

    @Override
    public final void onShake() {
        // Each guard that passes returns early, so the touch point and access$6300 stay untouched.
        if(com.mbridge.msdk.region.RegionChecker.isChina() && owner.checkChinaShakeState())
            return;
        if(owner.shakeBlocked)
            return;
        if(!owner.shakeActive)
            return;
        // a shake has no touch point
        owner.touchX = 0.0F;
        owner.touchY = 0.0F;
        MBridgeNativeEndCardView.access$6300(owner, 4);
    }
}
