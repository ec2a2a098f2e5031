// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): see standin.AdStandIn.
// The server's answer for one ad: its ads' data.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    /**
     * Never filled here.
     */
    public List<AdInfo> adInfoList = new ArrayList<>();
}
