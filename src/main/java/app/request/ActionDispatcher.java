package app.request;

import app.api.ApiFactory;
import app.api.ApiServiceHolder;
import prefs.Preferences;

/**
 * Turns each incoming chat action into one background job. Each action runs at most one branch,
 * and an action matching no branch is ignored.
 */
public final class ActionDispatcher extends StudyViewModel {

    @Override
    public final void handleRequest(final ChatAction request) {
        // Every request must be a ChatActionBase; any other type throws ClassCastException here,
        // before any branch runs.
        ChatActionBase action = (ChatActionBase) request;
        jc.d_2.u(action, "action");

        if (action instanceof RequestVerifyCode) {
            RequestVerifyCode followup = (RequestVerifyCode) action;
            String contactNumber = followup.contactNumber;
            // Here logonType is a String, while the other logon requests carry it as an int.
            String logonType = followup.logonType;

            // A fresh service holder is built for each request, so no holder is shared between
            // jobs.
            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // The share code is read and then blanked before the job starts. Only this first
            // attempt sends it; a later attempt reads the blanked value.
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new LogonFlowLambda(apiServiceHolder, contactNumber, logonType, shareCode,
                            this, null), 3);

        } else if (action instanceof RequestLogon) {
            RequestLogon req = (RequestLogon) action;
            String accountId = req.contactNumber;
            String verifyCode = req.verifyCode;
            // The request's deviceId is handed on as the fingerprint argument.
            String fingerprintHash = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new UploadWithVerifyCodeCoroutine(apiServiceHolder, accountId, verifyCode, fingerprintHash,
                            this, logonType, null), 3);

        } else if (action instanceof RequestLogonGoogle) {
            RequestLogonGoogle req = (RequestLogonGoogle) action;
            String accessToken = req.token;
            String deviceInfo = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // Same read-once handling of the share code as the verify-code path.
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ShareCodeCoroutine(apiServiceHolder, accessToken, deviceInfo, shareCode,
                            this, logonType, null), 3);

        } else if (action instanceof RequestLogonFaceBook) {
            RequestLogonFaceBook req = (RequestLogonFaceBook) action;
            String authToken = req.token;
            String deviceInfo = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // Same read-once handling of the share code as the other logon paths.
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");

            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ShareCodeFlowLambda(apiServiceHolder, authToken, deviceInfo, shareCode,
                            this, logonType, null), 3);

        } else if (action instanceof CanDoNextAfterLogonRequest) {
            // The whole action is passed on rather than unpacked into fields.
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new LoadItemCoroutine(this, action, null), 3);

        } else if (action instanceof RequestLogoutEvent) {
            RequestLogoutEvent logoutEvent = (RequestLogoutEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new FetchTokenSuspend(apiServiceHolder, logoutEvent.token, this, null), 3);

        } else if (action instanceof RequestDeleteUserRequest) {
            RequestDeleteUserRequest delReq = (RequestDeleteUserRequest) action;
            String session = delReq.token;
            String progressMsg = delReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new RemoveChatCollector(apiServiceHolder, this, session,
                            progressMsg, null), 3);

        } else if (action instanceof RequestGeneralInformation) {
            RequestGeneralInformation info = (RequestGeneralInformation) action;
            String infoType = info.informationType;
            boolean needLoading = info.needShowLoading;
            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new InfoLoader(apiServiceHolder, infoType, needLoading,
                            this, null), 3);

        } else if (action instanceof RequestLearnTimeInformation) {
            RequestLearnTimeInformation timeInfo = (RequestLearnTimeInformation) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ClearItem(apiServiceHolder, timeInfo.token,
                            this, null), 3);

        } else if (action instanceof RequestFeedBack) {
            RequestFeedBack feedback = (RequestFeedBack) action;
            String token = feedback.token;
            String description = feedback.content;
            String firstImagePath = feedback.imagePath1;
            String secondImagePath = feedback.imagePath2;
            String thirdImagePath = feedback.imagePath3;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new SubmitAnswerSuspend(apiServiceHolder, token, description,
                            firstImagePath, secondImagePath, thirdImagePath,
                            this, null), 3);

        } else if (action instanceof RequestPackageInformationEvent) {
            RequestPackageInformationEvent pkgEvent = (RequestPackageInformationEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new PackageInformationCoroutine(apiServiceHolder, pkgEvent.token, this,
                            null), 3);

        } else if (action instanceof ShowMainLoading) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new RefreshItemCoroutine(this, action, null), 3);

        } else if (jc.d_2.g(action, ClearState.INSTANCE)) {
            // ClearState is matched by equality with its shared instance, not by type.
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ClearCoroutine(this, null), 3);

        } else if (action instanceof BuyWithPackageRequest) {
            BuyWithPackageRequest buyReq = (BuyWithPackageRequest) action;
            String authToken = buyReq.token;
            int productId = buyReq.packageId;
            String dialogMsg = buyReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ShareFetchLambda(apiServiceHolder, authToken, productId,
                            this, dialogMsg, null), 3);

        } else if (action instanceof BuyWithGoogle) {
            BuyWithGoogle gReq = (BuyWithGoogle) action;
            String gokenToken = gReq.token;
            String offerToken = gReq.offerToken;
            // Only offerToken and basePlanId go through this call; the token and loadingText are
            // forwarded as given.
            jc.d_2.r(offerToken);
            String basePlanId = gReq.basePlanId;
            jc.d_2.r(basePlanId);
            String loadingText = gReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new OfferUpdate(apiServiceHolder, this, gokenToken,
                            offerToken, basePlanId, loadingText, null), 3);

        } else if (action instanceof RequestUserVipInfo) {
            RequestUserVipInfo req = (RequestUserVipInfo) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new DeleteRecord(apiServiceHolder, req.token, this, null), 3);

        } else if (action instanceof Idle) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new IdleCoroutine(this, null), 3);

        } else if (action instanceof TraceError) {
            TraceError err = (TraceError) action;
            String token = err.token;
            String infoText = err.info;
            // Only info goes through this call; token and error_time are forwarded as given.
            jc.d_2.r(infoText);
            String timestamp = err.error_time;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // Unlike the other jobs, this one is not handed the dispatcher.
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new CollectStatusCoroutine(apiServiceHolder, token, infoText, timestamp,
                            null), 3);

        } else if (action instanceof LogonUserLinkEvent) {
            LogonUserLinkEvent linkEvent = (LogonUserLinkEvent) action;
            String token = linkEvent.token;
            String shareCode = linkEvent.shareCode;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new ShareCodeCoroutine2(apiServiceHolder, this, token, shareCode,
                            null), 3);

        } else if (action instanceof RequestShareQrCodeEvent) {
            RequestShareQrCodeEvent qrEvent = (RequestShareQrCodeEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0,
                    new TokenFlowCollector(apiServiceHolder, qrEvent.token, this, null), 3);

        }
    }
}
