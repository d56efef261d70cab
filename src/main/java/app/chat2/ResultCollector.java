/*
 * Collects a flow of LogonAction values for a CameraCropFragment, with behaviour picked by the
 * owner code. Code 0 only resets the crop rectangle when a CanDoNextAfterLogon arrives with logon
 * type 2. Any other code stores successful general-information results in the fragment's
 * information store and skips null responses and non-zero error codes. The save's suspension
 * marker is handed back, so the flow waits for each save to finish before it delivers the next
 * value.
 */
package app.chat2;

import app.request.CanDoNextAfterLogon;
import app.request.GeneralInformationImageResult;
import app.request.GeneralInformationPaiPlusResult;
import app.request.GeneralInformationPractiseResult;
import app.request.GeneralInformationSoulSoupResult;
import app.request.LogonAction;
import app.request.ResultOfGeneralInformationWechat;
import app.request.ResultRequestLearnInformation;
import app.databinding.CameraBinding;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfImagePlus;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfLearnInformation;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPaiPlus;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfPractiseInfo;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfSoulSoup;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfWechat;
import com.canhub.cropper.CropImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;

public final class ResultCollector implements FlowCollector<Object> {
    public final int owner;
    public final CameraCropFragment result;

    public ResultCollector(CameraCropFragment fragment, int type) {
        this.owner = type;
        this.result = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.owner) {
            case 0:
                // Every value is cast to LogonAction, so any other emitted type throws
                // ClassCastException. Both branches go to handle, which switches on owner itself.
                return handle((LogonAction) value, continuation);
            default:
                return handle((LogonAction) value, continuation);
        }
    }

    public final Object handle(LogonAction logonAction, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int type = this.owner;
        CameraCropFragment cameraCropFragment = this.result;
        switch (type) {
            case 0:
                // Other actions, and CanDoNextAfterLogon with any other logon type, are ignored.
                if ((logonAction instanceof CanDoNextAfterLogon) && ((CanDoNextAfterLogon) logonAction).logonType == 2) {
                    ViewBinding bindingHolder = cameraCropFragment.binding;
                    Intrinsics.checkNotNull(bindingHolder);
                    CropImageView cropImageView = ((CameraBinding) bindingHolder).cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
                    cropImageView.resetCropRect();
                }
                return unit;
            default:
                boolean isWechat = logonAction instanceof ResultOfGeneralInformationWechat;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each save returns the suspension marker while it is still running
                if (isWechat) {
                    ResultOfGeneralInformationWechat resultGeneralInformationWechat = (ResultOfGeneralInformationWechat) logonAction;
                    ResponseBeanOfWechat response = resultGeneralInformationWechat.result;
                    // A missing response or a non-zero error code means nothing is stored, and
                    // Unit is returned at once.
                    if (response == null || response.getErrorCode() != 0) {
                        return unit;
                    }
                    // Only the big-size image field of the data is stored.
                    Object saved = cameraCropFragment.getInformationStore().saveWechatImage(resultGeneralInformationWechat.result.getData().getBig_size_image(), continuation);
                    // Passing the marker up suspends the collector until the save resumes this
                    // continuation; a save that finishes at once yields Unit.
                    return saved == suspended ? saved : unit;
                } else if (logonAction instanceof GeneralInformationSoulSoupResult) {
                    GeneralInformationSoulSoupResult generalInformationSoulSoupResult = (GeneralInformationSoulSoupResult) logonAction;
                    ResponseBeanOfSoulSoup response = generalInformationSoulSoupResult.result;
                    if (response == null || response.getErrorCode() != 0) {
                        return unit;
                    }
                    Object saved = cameraCropFragment.getInformationStore().saveSoulSoup(generalInformationSoulSoupResult.result.getData(), continuation);
                    return saved == suspended ? saved : unit;
                } else if (logonAction instanceof GeneralInformationPractiseResult) {
                    GeneralInformationPractiseResult generalInformationPractiseResult = (GeneralInformationPractiseResult) logonAction;
                    ResponseBeanOfPractiseInfo response = generalInformationPractiseResult.result;
                    if (response == null || response.getErrorCode() != 0) {
                        return unit;
                    }
                    Object saved = cameraCropFragment.getInformationStore().savePractiseInfo(generalInformationPractiseResult.result.getData(), continuation);
                    return saved == suspended ? saved : unit;
                } else if (logonAction instanceof GeneralInformationPaiPlusResult) {
                    GeneralInformationPaiPlusResult generalInformationPaiPlusResult = (GeneralInformationPaiPlusResult) logonAction;
                    ResponseBeanOfPaiPlus response = generalInformationPaiPlusResult.result;
                    if (response == null || response.getErrorCode() != 0) {
                        return unit;
                    }
                    Object saved = cameraCropFragment.getInformationStore().savePaiPlus(generalInformationPaiPlusResult.result.getData(), continuation);
                    return saved == suspended ? saved : unit;
                } else if (logonAction instanceof GeneralInformationImageResult) {
                    GeneralInformationImageResult generalInformationImageResult = (GeneralInformationImageResult) logonAction;
                    ResponseBeanOfImagePlus response = generalInformationImageResult.result;
                    if (response == null || response.getErrorCode() != 0) {
                        return unit;
                    }
                    Object saved = cameraCropFragment.getInformationStore().saveImagePlus(generalInformationImageResult.result.getData(), continuation);
                    return saved == suspended ? saved : unit;
                } else if (!(logonAction instanceof ResultRequestLearnInformation)) {
                    return unit;
                } else {
                    ResultRequestLearnInformation resultRequestLearnInformation = (ResultRequestLearnInformation) logonAction;
                    ResponseBeanOfLearnInformation response = resultRequestLearnInformation.result;
                    if (response == null) {
                        return unit;
                    }
                    // Only the first response is checked for an expired login
                    if (!cameraCropFragment.ready) {
                        // Set before the check, so even when the first response reports an expired
                        // login, later responses skip the check.
                        cameraCropFragment.ready = true;
                        // When handleLoginExpired returns true, nothing is stored for this
                        // response.
                        if (cameraCropFragment.handleLoginExpired(response.getErrorCode())) {
                            return unit;
                        }
                    }
                    // For example, a first response with error code 1 that handleLoginExpired does
                    // not treat as expired still stops here and is not saved.
                    if (resultRequestLearnInformation.result.getErrorCode() != 0) {
                        return unit;
                    }
                    Object saved = cameraCropFragment.getInformationStore().saveLearnInfo(resultRequestLearnInformation.result.getData(), continuation);
                    return saved == suspended ? saved : unit;
                }
        }
    }
}
