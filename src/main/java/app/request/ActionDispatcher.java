/*
 * Routes each incoming chat action to one background job. handleRequest checks the action's
 * concrete type, copies the fields that job needs, and starts a coroutine in this view model's
 * scope, so the job is cancelled when the view model is cleared. Most network branches build a
 * fresh ApiServiceHolder over ApiFactory.INSTANCE and pass it, the copied fields and this
 * dispatcher to a helper; passing this lets the helper deliver its outcome back to the view model.
 * Three branches also read and clear the stored share code first: the verify-code request and the
 * Google and Facebook sign-ins. A pending code is therefore attached to only one of those
 * requests.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.api.ApiFactory;
import app.api.ApiServiceHolder;
import prefs.Preferences;

public final class ActionDispatcher extends StudyViewModel {

    /**
     * handleRequest returns as soon as the chosen coroutine is launched and never waits for it to
     * finish. Only the first matching branch runs. A request that matches no branch is dropped
     * without error and starts nothing.
     */
    @Override
    public final void handleRequest(final ChatAction request) {
        // The cast throws ClassCastException for a ChatAction that is not a ChatActionBase. A null
        // request passes the cast but fails the null check below. Either way this happens before
        // any branch runs.
        ChatActionBase action = (ChatActionBase) request;
        Intrinsics.checkNotNullParameter(action, "action");

        if (action instanceof RequestVerifyCode) {
            RequestVerifyCode followup = (RequestVerifyCode) action;
            String contactNumber = followup.contactNumber;
            String logonType = followup.logonType;

            // A new holder is made for each request, so nothing network-related is kept on the
            // dispatcher between calls.
            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // The share code is read and then overwritten with an empty string before the launch,
            // so this request consumes it. A second verify-code, Google or Facebook request gets
            // "" unless the preference is set again in between.
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new LogonFlowLambda(apiServiceHolder, contactNumber, logonType, shareCode,
                            this).invoke(continuation));

        } else if (action instanceof RequestLogon) {
            RequestLogon req = (RequestLogon) action;
            String accountId = req.contactNumber;
            String verifyCode = req.verifyCode;
            String fingerprintHash = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // UploadWithVerifyCodeCoroutine is called right here on the caller's thread, and its
            // return value is the block that launch runs. This branch does not touch the stored
            // share code.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    UploadWithVerifyCodeCoroutineKt.UploadWithVerifyCodeCoroutine(apiServiceHolder, accountId, verifyCode, fingerprintHash,
                            this, logonType));

        } else if (action instanceof RequestLogonGoogle) {
            RequestLogonGoogle req = (RequestLogonGoogle) action;
            String accessToken = req.token;
            String deviceInfo = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ShareCodeCoroutineKt.ShareCodeCoroutine(apiServiceHolder, accessToken, deviceInfo, shareCode,
                            this, logonType, continuation));

        } else if (action instanceof RequestLogonFaceBook) {
            RequestLogonFaceBook req = (RequestLogonFaceBook) action;
            String authToken = req.token;
            String deviceInfo = req.deviceId;
            int logonType = req.logonType;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            String shareCode = Preferences.getString("share_code");
            Preferences.putString("share_code", "");

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new ShareCodeFlowLambda(apiServiceHolder, authToken, deviceInfo, shareCode,
                            this, logonType).invoke(continuation));

        } else if (action instanceof CanDoNextAfterLogonRequest) {
            // The whole action is forwarded instead of copied fields, so LoadItemCoroutine
            // receives the request object itself.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadItemCoroutineKt.LoadItemCoroutine(this, action, continuation));

        } else if (action instanceof RequestLogoutEvent) {
            RequestLogoutEvent logoutEvent = (RequestLogoutEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FetchTokenSuspendKt.fetchToken(apiServiceHolder, logoutEvent.token, this, continuation));

        } else if (action instanceof RequestDeleteUser) {
            RequestDeleteUser delReq = (RequestDeleteUser) action;
            String session = delReq.token;
            String progressMsg = delReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new RemoveChatCollector(apiServiceHolder, this, session,
                            progressMsg).invoke(scope, continuation));

        } else if (action instanceof RequestGeneralInformation) {
            RequestGeneralInformation info = (RequestGeneralInformation) action;
            String infoType = info.informationType;
            boolean needLoading = info.needShowLoading;
            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new InfoLoader(apiServiceHolder, infoType, needLoading,
                            this));

        } else if (action instanceof RequestLearnTimeInformation) {
            RequestLearnTimeInformation timeInfo = (RequestLearnTimeInformation) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ClearItem(apiServiceHolder, timeInfo.token,
                            this));

        } else if (action instanceof RequestFeedBack) {
            RequestFeedBack feedback = (RequestFeedBack) action;
            String token = feedback.token;
            String description = feedback.content;
            String firstImagePath = feedback.imagePath1;
            String secondImagePath = feedback.imagePath2;
            String thirdImagePath = feedback.imagePath3;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SubmitAnswerSuspendKt.submitAnswer(apiServiceHolder, token, description,
                            firstImagePath, secondImagePath, thirdImagePath,
                            this, continuation));

        } else if (action instanceof RequestPackageInformationEvent) {
            RequestPackageInformationEvent pkgEvent = (RequestPackageInformationEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PackageInformationCoroutine(apiServiceHolder, pkgEvent.token, this));

        } else if (action instanceof ShowMainLoading) {
            // As with CanDoNextAfterLogonRequest, the handler gets the original action and needs
            // no ApiServiceHolder.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> RefreshItemCoroutineKt.RefreshItemCoroutine(this, action, continuation));

        } else if (Intrinsics.areEqual(action, ClearState.INSTANCE)) {
            // ClearState is matched by comparing with its shared INSTANCE through
            // Intrinsics.areEqual, a null-safe equals, rather than by instanceof. Another
            // ClearState object reaches this branch only if its equals reports a match with
            // INSTANCE.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ClearCoroutineKt.ClearCoroutine(this, continuation));

        } else if (action instanceof BuyWithPackageId) {
            BuyWithPackageId buyReq = (BuyWithPackageId) action;
            String authToken = buyReq.token;
            // package_id is read as an int and handed to ShareFetchLambda together with the token
            // and the loading text shown while the job runs.
            int productId = buyReq.package_id;
            String dialogMsg = buyReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new ShareFetchLambda(apiServiceHolder, authToken, productId,
                            this, dialogMsg).invoke(continuation));

        } else if (action instanceof BuyWithGoogle) {
            BuyWithGoogle gReq = (BuyWithGoogle) action;
            String gokenToken = gReq.token;
            String offerToken = gReq.offerToken;
            // Only offerToken goes through this call; the token, basePlanId and loadingText are
            // forwarded as given.
            Intrinsics.checkNotNull(offerToken);
            String basePlanId = gReq.basePlanId;
            String loadingText = gReq.loadingText;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new OfferUpdate(apiServiceHolder, this, gokenToken,
                            offerToken, basePlanId, loadingText));

        } else if (action instanceof RequestUserVipInfo) {
            RequestUserVipInfo req = (RequestUserVipInfo) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DeleteRecord(apiServiceHolder, req.token, this));

        } else if (action instanceof Idle) {
            // Like ClearState, Idle launches a handler that receives only this dispatcher, with no
            // API holder and no fields from the action.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ResetCoroutineKt.ResetCoroutine(this, continuation));

        } else if (action instanceof TraceError) {
            TraceError err = (TraceError) action;
            String token = err.token;
            String infoText = err.info;
            // A null info throws NullPointerException here, before anything is launched, so no
            // report is sent for it. error_time is passed on unchecked.
            Intrinsics.checkNotNull(infoText);
            String timestamp = err.error_time;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // This is the only network branch whose helper does not receive this dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> CollectStatusCoroutineKt.CollectStatusCoroutine(apiServiceHolder, token, infoText, timestamp,
                            continuation));

        } else if (action instanceof LogonUserLinkEvent) {
            LogonUserLinkEvent linkEvent = (LogonUserLinkEvent) action;
            String token = linkEvent.token;
            // Unlike the sign-in branches, the share code here comes from the event itself, and
            // the value stored in Preferences is left untouched.
            String shareCode = linkEvent.shareCode;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            // ShareCodeCoroutine2 runs immediately on the caller's thread, and launch receives the
            // block it returns.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    ShareCodeCoroutine2Kt.ShareCodeCoroutine2(apiServiceHolder, this, token, shareCode));

        } else if (action instanceof RequestShareQrCodeEvent) {
            RequestShareQrCodeEvent qrEvent = (RequestShareQrCodeEvent) action;

            ApiServiceHolder apiServiceHolder = new ApiServiceHolder(ApiFactory.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new TokenFlowCollector(apiServiceHolder, qrEvent.token, this));

        }
    }
}
