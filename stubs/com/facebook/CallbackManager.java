// Stand-in for com.facebook.CallbackManager (Facebook Login SDK): holds the login callback a
// fragment registers, keyed by request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The request code the login result comes back under (offset 0 of the SDK's range). */
    int LOGIN_REQUEST_CODE = 0xface;

    final class Impl implements CallbackManager {
        final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

        public void registerCallback(int requestCode, FacebookCallback<?> callback) {
            callbacks.put(requestCode, callback);
        }

        public FacebookCallback<?> callback(int requestCode) {
            return callbacks.get(requestCode);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return callbacks.containsKey(requestCode);
        }
    }
}
