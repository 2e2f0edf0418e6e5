package com.google.firebase.auth;

import auth.model.ListenerCallback;

/**
 * Stand-in for Firebase Auth's phone provider (not served): OnVerificationStateChangedCallbacks are
 * the verification callbacks (code sent, code auto-retrieval timed out, verification completed with a
 * credential, verification failed) and ForceResendingToken the token that lets a code be sent again.
 */
public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        /** The code was sent; the token allows sending it again. */
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        /** The wait for automatic retrieval of the code has ended. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(ListenerCallback credential);

        public abstract void onVerificationFailed(Exception exception);
    }

    public static final class ForceResendingToken {

        private ForceResendingToken() {
        }

        public static ForceResendingToken create() {
            return new ForceResendingToken();
        }
    }
}
