/*
 * Runs phone-number verification: it sends and resends an SMS code, asks for a voice call, and
 * activates the entered code to get tokens and the user. Each request goes through bindLifecycleIo
 * and reports back to the view. A 422 reply is decoded into a PassAppError, and the first run of
 * digits in its message sets a resend countdown in minutes. Two CountDownTimers, one for the call
 * and one for the resend, show mm:ss and keep the milliseconds still left, so a restart resumes
 * instead of starting over. Resend, call and activation all use the number that the last send
 * stored.
 */
package com.eldelio.passapp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.belvelor.dagger.ScopeActivity;
import com.belvelor.util.BootstrapRetrofitUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.PassAppError;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.exception.ErrorMessageFactory;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.view.VerificationView;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

@ScopeActivity public class VerificationPresenter extends BasePresenter<VerificationView> {
  /**
   * Minutes the call countdown starts from after a successful resend, but only when no call timer
   * exists yet.
   */
  private static final int NUMBER_OF_MINUTES_TILL_CALL_ENABLED = 5;
  /**
   * Set by the send and resend success handlers; a send to a different number clears
   * hasTriedResending.
   */
  boolean hasTriedSending = false, hasTriedResending = false;
  /**
   * Cancelled by stopSmsListening; null means there is nothing to cancel.
   */
  Subscription smsSubscription;
  private Phonenumber.PhoneNumber parsedPhoneNumber;
  private String regionCode;
  private int regionCodeNumber;
  private CountDownTimer callCountDownTimer, resendCountDownTimer;
  /**
   * Milliseconds left at the last tick. When above zero, the next start resumes from here instead
   * of from the minute count; finishing (with a view attached) or stopping resets it to 0.
   */
  private long currentMilliSecondsUntilFinishedCall;
  private long currentMilliSecondsUntilFinishedResend;
  /**
   * Minute counts, used only when the matching saved milliseconds are 0.
   */
  private int remainingMinutesCall, remainingMinutesResend;
  private final SecurityHelper securityHelper;

  @Inject public VerificationPresenter(SecurityHelper securityHelper) {
    this.securityHelper = securityHelper;
  }

  /**
   * Returns the first run of ASCII digits, or null if there is none. For example, "wait 3 minutes"
   * gives "3", and "between 2 and 5" gives "2".
   */
  private String retrieveDigitsFromString(String input) {
    Pattern pattern = Pattern.compile("[0-9]+");
    Matcher matcher = pattern.matcher(input);

    if (matcher.find()) {
      return matcher.group(0);
    }
    return null;
  }

  /**
   * Resends the code to the stored number. On success it marks the resend and starts the call
   * countdown only if no call timer exists, so a running countdown is not restarted.
   */
  private void verificationCodeResend() {
    view.showLoading(false);
    bindLifecycleIo(IOObservables._getResendObservable(getParsedPhoneNumber()))
        .subscribe(onSuccess -> {
          setHasTriedResending(true);
          if (callCountDownTimer == null) {
            // only start the call timer when it isn't running yet
            remainingMinutesCall = NUMBER_OF_MINUTES_TILL_CALL_ENABLED;
            startCallTimer();
          }
          view.hideLoading();
          view.requestForVerificationCodeReSent();
        }, new BootstrapRetrofitUtils.RetrofitError() {
          @Override public void handleHttpError(HttpException exception) {
            // Only 422 is parsed; other codes show their error. The digits in its message are read
            // as the number of minutes to wait before resending.
            if (exception.code() == 422) {
              // Builds the Retrofit converter that turns the error body into a PassAppError.
              Converter<ResponseBody, PassAppError> errorConverter =
                  IOObservables.getRetrofit().responseBodyConverter(PassAppError.class, new Annotation[0]);
              try {
                PassAppError passAppError =
                    errorConverter.convert(exception.response().errorBody());
                // A body that converts to null ends handling here, and no error message is shown.
                if (passAppError == null) return;
                view.onWaitForResendRequestForVerificationCode();

                String minutes = retrieveDigitsFromString(passAppError.getErrorMessageSentence());

                if (!TextUtils.isEmpty(minutes)) {
                  // For "wait 12 minutes" this gives 12, so the timer runs 720000 ms. A digit run
                  // too long for an int throws NumberFormatException, and the catch below shows
                  // the generic unexpected-error text.
                  remainingMinutesResend = Integer.valueOf(minutes);
                  // If a previous resend countdown left saved milliseconds, the timer resumes from
                  // those and the new minute count is ignored.
                  startResendTimer();
                }

                // This path shows the factory's message for the exception, not the server
                // sentence.
                view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), exception));
              } catch (Exception e) {
                view.showError(view.getContext().getString(R.string.error_unexpected));
                Logr.stackTrack(e, true);
              }
            } else {
              view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), exception));
            }
          }

          @Override public void handleUnAuthorizedError(HttpException httpException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), httpException));
          }

          @Override public void handleIOError(IOException ioException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), ioException));
          }

          @Override public void handleUnKnownError(Throwable throwable) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), throwable));
          }

          // No shared final step, so each branch above hides or shows its own state.
          @Override public void handleCommonFinalHandling() {
          }
        });
  }

  /**
   * Stores the new number before the request starts. Even a failed send therefore changes the
   * number that resend, call and activation use later.
   */
  private void verificationCodeSend(Phonenumber.PhoneNumber phoneNumber) {
    view.showLoading(false);
    final Phonenumber.PhoneNumber previousPhoneNumber = getParsedPhoneNumber();
    setParsedPhoneNumber(phoneNumber);
    bindLifecycleIo(IOObservables._getVerifyObservable(phoneNumber))
        .subscribe(onSuccess -> {
          // previousPhoneNumber is the number stored before this request, null on the first send.
          // So this branch is taken unless a different number was sent before.
          if (previousPhoneNumber == null || previousPhoneNumber.equals(phoneNumber)) {
            // same number as the last request
            setHasTriedSending(true);
          } else {
            // A different number than last time clears the resend state. Stopping the resend timer
            // also zeroes its saved milliseconds, so the next resend countdown starts fresh.
            setHasTriedSending(true);
            setHasTriedResending(false);

            stopResendTimer();
            view.resetResendFunctionality();
          }
          view.hideLoading();
          view.requestForVerificationCodeSent();
        }, new BootstrapRetrofitUtils.RetrofitError() {
          @Override public void handleHttpError(HttpException exception) {
            if (exception.code() == 422) {
              Converter<ResponseBody, PassAppError> errorConverter =
                  IOObservables.getRetrofit().responseBodyConverter(PassAppError.class, new Annotation[0]);
              try {
                PassAppError passAppError =
                    errorConverter.convert(exception.response().errorBody());
                // Unlike the resend and call paths, the server's own sentence is shown here, and
                // onWaitForRequestForVerificationCode follows it.
                if (passAppError == null) return;

                String minutes = retrieveDigitsFromString(passAppError.getErrorMessageSentence());
                if (!TextUtils.isEmpty(minutes)) {
                  remainingMinutesResend = Integer.valueOf(minutes);
                  startResendTimer();
                }

                view.showError(passAppError.getErrorMessageSentence());
                view.onWaitForRequestForVerificationCode();
              } catch (Exception e) {
                view.showError(view.getContext().getString(R.string.error_unexpected));
                Logr.stackTrack(e, true);
              }
            } else {
              view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), exception));
            }
          }

          @Override public void handleUnAuthorizedError(HttpException httpException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), httpException));
          }

          @Override public void handleIOError(IOException ioException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), ioException));
          }

          @Override public void handleUnKnownError(Throwable throwable) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), throwable));
          }

          @Override public void handleCommonFinalHandling() {
          }
        });
  }

  /**
   * Activates the verification code with the back-end
   *
   * @param verificationCode:
   *     the verification code
   */
  public void activateVerificationCode(String verificationCode) {
    // Exchanges the stored number and the entered code for tokens. A reply without an access token
    // counts as an invalid code. On success, keys and ciphers are set up before the tokens and
    // user are saved, and then the view is told; loading is hidden only on the failure paths.
    getView().showLoading(false);
    bindLifecycleIo(IOObservables._getActivateVerificationObservable(getParsedPhoneNumber(),
        verificationCode)).subscribe(requestTokenResponse -> {
      if (requestTokenResponse.getAccessToken() == null) {
        getView().hideLoading();
        // The message is a fixed English string posted to the main thread.
        AndroidUtilities.runOnMainThread(() -> getView().showError("Phone verification code is invalid"));
        return;
      }
      // create pass id keys for the user
      securityHelper.createAndRegisterPassIDKeys();
      sharedPrefManager.reInitCiphers();

      sharedPrefManager.saveTokens(requestTokenResponse.getAccessToken(),
          requestTokenResponse.getRefreshToken());

      cacheManager.saveUser(requestTokenResponse.getUser());

      getView().verificationCodeActivated(requestTokenResponse.getUser());
    }, e -> {
      // Any failure is logged, and a message built from the throwable is shown on the main thread.
      Logr.stackTrack(e);
      getView().hideLoading();
      AndroidUtilities.runOnMainThread(() -> getView().showError(ErrorMessageFactory.getErrorMessage(view.getContext(), e)));
    });
  }

  /**
   * Takes the region from the device country and maps it to its calling code with libphonenumber:
   * "DE" gives 49, and an unknown region gives 0. It then creates keys and re-initialises ciphers,
   * the same steps activation repeats.
   */
  @Override public void create() {
    super.create();
    setRegionCode(view.getCurrentDeviceCountryCode());

    setRegionCodeNumber(PhoneNumberUtil.getInstance().getCountryCodeForRegion(getRegionCode()));

    view.showCurrentDeviceCountryCode();

    // create pass id keys and re-initialise the ciphers
    securityHelper.createAndRegisterPassIDKeys();
    sharedPrefManager.reInitCiphers();
  }

  /**
   * Cancels both timers but leaves their references and saved milliseconds as they are.
   */
  @Override public void destroy() {
    super.destroy();
    if (callCountDownTimer != null) {
      callCountDownTimer.cancel();
    }

    if (resendCountDownTimer != null) {
      resendCountDownTimer.cancel();
    }
  }

  public Phonenumber.PhoneNumber getParsedPhoneNumber() {
    return parsedPhoneNumber;
  }

  public String getRegionCode() {
    return regionCode;
  }

  public int getRegionCodeNumber() {
    return regionCodeNumber;
  }

  public boolean isHasTriedResending() {
    return hasTriedResending;
  }

  public boolean isHasTriedSending() {
    return hasTriedSending;
  }

  /**
   * Asks the view for SMS-read permission; granted and refused both lead to the same send.
   */
  public void requestVerificationCodeForPhoneNumber(
      final Phonenumber.PhoneNumber phoneNumber) {
    view.onRequestSMSReadPermission(new SMSRequestPermissionCallBackWithFailure() {

      @Override public void onPermissionGranted() {
        verificationCodeSend(phoneNumber);
      }

      @Override public void onPermissionNotGranted() {
        verificationCodeSend(phoneNumber);
      }
    });
  }

  /**
   * Same permission step as the send; either answer leads to a resend.
   */
  public void requestVerificationCodeForPhoneNumberResend() {
    view.onRequestSMSReadPermission(new SMSRequestPermissionCallBackWithFailure() {

      @Override public void onPermissionGranted() {
        verificationCodeResend();
      }

      @Override public void onPermissionNotGranted() {
        verificationCodeResend();
      }
    });
  }

  /**
   * Asks for a voice call to the stored number. A 422 here starts the resend countdown, not the
   * call countdown, and success only tells the view.
   */
  public void sendPhoneCallRequest() {
    view.showLoading(false);
    bindLifecycleIo(IOObservables._getPhoneCallRequest(getParsedPhoneNumber()))
        .subscribe(onSuccess -> view.requestForVerificationCallSent(), new BootstrapRetrofitUtils.RetrofitError() {
          @Override public void handleHttpError(HttpException exception) {
            if (exception.code() == 422) {
              Converter<ResponseBody, PassAppError> errorConverter =
                  IOObservables.getRetrofit().responseBodyConverter(PassAppError.class, new Annotation[0]);
              try {
                PassAppError passAppError =
                    errorConverter.convert(exception.response().errorBody());
                if (passAppError == null) return;
                view.onWaitForResendRequestForVerificationCode();

                String minutes = retrieveDigitsFromString(passAppError.getErrorMessageSentence());
                if (!TextUtils.isEmpty(minutes)) {
                  remainingMinutesResend = Integer.valueOf(minutes);
                  startResendTimer();
                }

                view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), exception));
              } catch (Exception e) {
                view.showError(view.getContext().getString(R.string.error_unexpected));
                Logr.stackTrack(e, true);
              }
            } else {
              view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), exception));
            }
          }

          @Override public void handleUnAuthorizedError(HttpException httpException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), httpException));
          }

          @Override public void handleIOError(IOException ioException) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), ioException));
          }

          @Override public void handleUnKnownError(Throwable throwable) {
            view.showError(ErrorMessageFactory.getErrorMessage(view.getContext(), throwable));
          }

          @Override public void handleCommonFinalHandling() {
          }
        });
  }

  public void setHasTriedResending(boolean resent) {
    hasTriedResending = resent;
  }

  public void setHasTriedSending(boolean sent) {
    hasTriedSending = sent;
  }

  public void setParsedPhoneNumber(Phonenumber.PhoneNumber parsedPhoneNumber) {
    this.parsedPhoneNumber = parsedPhoneNumber;
  }

  public void setRegionCode(String regionCode) {
    this.regionCode = regionCode;
  }

  public void setRegionCodeNumber(int regionCodeNumber) {
    this.regionCodeNumber = regionCodeNumber;
  }

  /**
   * Cancels any running call timer, then counts down from the saved milliseconds or from
   * remainingMinutesCall × 60000, ticking once a second. For example, 5 minutes gives 300000 ms.
   * The product is an int, so minute counts above 35791 wrap.
   */
  public void startCallTimer() {
    // in case we have a current timer ticking
    if (callCountDownTimer != null) {
      callCountDownTimer.cancel();
      callCountDownTimer = null;
    }

    callCountDownTimer =
        new CountDownTimer(currentMilliSecondsUntilFinishedCall > 0 ? currentMilliSecondsUntilFinishedCall
            : remainingMinutesCall * 1000 * 60, 1000) {

          // The saved milliseconds are reset only while a view is attached; otherwise they keep
          // the last tick's value.
          public void onFinish() {
            if (view != null) {
              view.onCallTimerFinished();
              currentMilliSecondsUntilFinishedCall = 0;
            }
          }

          public void onTick(long millisUntilFinished) {
            if (view != null) {   // the view may already be detached
              currentMilliSecondsUntilFinishedCall = millisUntilFinished;
              // For example, 125000 ms is 125 s, which formats as "02:05". Locale.ENGLISH keeps
              // the digits ASCII.
              int seconds = (int) (millisUntilFinished / 1000) % 60;
              int minutes = (int) ((millisUntilFinished / 1000) / 60);
              String time = String.format(Locale.ENGLISH,"%02d:%02d", minutes, seconds);
              view.updateCallTimerTextView(time);
            }
          }
        }.start();
  }

  /**
   * Works the same way as startCallTimer but uses the resend fields. The minute count comes from a
   * server message, so the int wrap above 35791 minutes applies here too.
   */
  public void startResendTimer() {
    // in case we have a current timer ticking
    if (resendCountDownTimer != null) {
      resendCountDownTimer.cancel();
      resendCountDownTimer = null;
    }

    resendCountDownTimer =
        new CountDownTimer(
            currentMilliSecondsUntilFinishedResend > 0 ? currentMilliSecondsUntilFinishedResend
                : remainingMinutesResend * 1000 * 60, 1000) {

          public void onFinish() {
            if (view != null) {
              view.onResendTimerFinished();
              currentMilliSecondsUntilFinishedResend = 0;
            }
          }

          public void onTick(long millisUntilFinished) {
            if (view != null) {   // the view may already be detached
              currentMilliSecondsUntilFinishedResend = millisUntilFinished;
              int seconds = (int) (millisUntilFinished / 1000) % 60;
              int minutes = (int) ((millisUntilFinished / 1000) / 60);
              String time = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
              view.updateResendTimerTextView(time);
            }
          }
        }.start();
  }

  /**
   * Unlike destroy, this clears both the timer and its saved milliseconds, so the next start uses
   * remainingMinutesCall.
   */
  public void stopCallTimer() {
    if (callCountDownTimer != null) {
      callCountDownTimer.cancel();
      callCountDownTimer = null;
    }

    currentMilliSecondsUntilFinishedCall = 0;
  }

  /**
   * Clears the resend timer and its saved milliseconds, so the next start uses
   * remainingMinutesResend.
   */
  public void stopResendTimer() {
    if (resendCountDownTimer != null) {
      resendCountDownTimer.cancel();
      resendCountDownTimer = null;
    }

    currentMilliSecondsUntilFinishedResend = 0;
  }

  public void stopSmsListening() {
    if (smsSubscription != null) smsSubscription.unsubscribe();
  }

  /**
   * Callback for the view's SMS permission request.
   */
  public interface SMSRequestPermissionCallBack {
    void onPermissionGranted();
  }

  /**
   * Adds the refused case; both request methods pass this type and treat the two cases the same.
   */
  public interface SMSRequestPermissionCallBackWithFailure extends SMSRequestPermissionCallBack {
    void onPermissionNotGranted();
  }
}
