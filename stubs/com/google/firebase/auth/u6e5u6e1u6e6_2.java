package com.google.firebase.auth;

import auth.model.ListenerCallback;

/**
 * Stand-in for Firebase Auth's phone provider (not served), under the names the project calls:
 * u6e5u6d9u6da_2 are the verification callbacks (code sent, code auto-retrieval timed out,
 * verification completed with a credential, verification failed) and u6e5u6e1u6e6_3 the token
 * that lets a code be sent again.
 */
public final class u6e5u6e1u6e6_2 {

    private u6e5u6e1u6e6_2() {
    }

    public abstract static class u6e5u6d9u6da_2 {

        /** The code was sent; the token allows sending it again. */
        public void ۥۙۚ(String verificationId, u6e5u6e1u6e6_3 token) {
        }

        /** The wait for automatic retrieval of the code has ended. */
        public void ۥۡۦ(String verificationId) {
        }

        public abstract void onVerificationCompleted(ListenerCallback credential);

        public abstract void onVerificationFailed(Exception exception);
    }

    public static final class u6e5u6e1u6e6_3 {

        private u6e5u6e1u6e6_3() {
        }

        public static u6e5u6e1u6e6_3 ۦۙۢ() {
            return new u6e5u6e1u6e6_3();
        }
    }
}
