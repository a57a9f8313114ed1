// Stand-in for the Dallero ad SDK's result callback (see Dallero.java). Unity reads a result as
// its ordinal, so the order of ADResult is fixed.
package com.dallero.sdk.ADView.ADUtils;

public interface ADResultListener {
    enum ADResult { NOT_AVAILABLE, AVAILABLE, SHOWN }

    void onAdResult(ADResult adResult);
}
