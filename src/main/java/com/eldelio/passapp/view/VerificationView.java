/*
 * Phone verification contract on LoadDataView. The view supplies the device's country code and is
 * given a parsed libphonenumber number. The presenter asks it to request SMS-read permission
 * through a callback, reports code, resend and call requests, and drives separate resend and call
 * countdowns through text updates and finished signals, ending with the activated User.
 */
package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.presenter.VerificationPresenter;
import com.google.i18n.phonenumbers.Phonenumber;

public interface VerificationView extends LoadDataView {
    String getCurrentDeviceCountryCode();

    void showCurrentDeviceCountryCode();

    void setPhoneNumber(Phonenumber.PhoneNumber phoneNumber);

    void onRequestSMSReadPermission(VerificationPresenter.SMSRequestPermissionCallBack callback);

    void onWaitForRequestForVerificationCode();

    void onWaitForResendRequestForVerificationCode();

    void requestForVerificationCodeSent();

    void requestForVerificationCodeReSent();

    void requestForVerificationCallSent();

    void resetResendFunctionality();

    void updateResendTimerTextView(String time);

    void onResendTimerFinished();

    void updateCallTimerTextView(String time);

    void onCallTimerFinished();

    void verificationCodeActivated(User user);
}
