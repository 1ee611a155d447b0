package com.caldador.eg.Core.Service.ThirdParty;

import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

/**
 * Starts the third-party SDKs. The application calls init once, before any screen opens.
 */
public class ThirdPartyService {

    private FacebookService mFacebookService;

    public ThirdPartyService(FacebookService facebookService) {
        this.mFacebookService = facebookService;
    }

    public void init() {
        mFacebookService.init();
    }
}
