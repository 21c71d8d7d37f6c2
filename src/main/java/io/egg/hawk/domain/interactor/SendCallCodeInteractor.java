/*
 * Asks the server to send a reset code to a phone number by running ApiClient.sendResetPhoneCode
 * through UseCase.execute. The caller's subscriber gets the Void outcome.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class SendCallCodeInteractor extends UseCase<Void> {

    private ApiClient api;

    @Inject
    protected SendCallCodeInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiClient apiClient) {
        super(threadExecutor, postExecutionThread);
        // An ApiClient, not ApiService. sendCallCode is its only user.
        this.api = apiClient;
    }


    /**
     * Hands api.sendResetPhoneCode(areaCode, phoneNumber) to execute. Both values pass through
     * unchanged and nothing is stored.
     */
    public void sendCallCode(final String areaCode, String phoneNumber, Subscriber<Void> subscriber) {
        // Calls sendResetPhoneCode, not the sendPhoneCode used by SendSmsCodeInteractor, so the
        // two interactors hit different endpoints.
        execute(api.sendResetPhoneCode(areaCode, phoneNumber), subscriber);
    }
}
